/*
 * Result screen shown after a clean, started through Companion.start with type, deleteSize and
 * needShowInterAd extras that lazy suppliers read back. onCreate inflates the binding, colors the
 * system bars and sets up the shortcut buttons for the type. It then subscribes updateUi to the
 * shared HomeViewModel's storage stats and asks that model to compute internal storage stats.
 * updateUi shows either the freed size with the free space, or a nothing-cleaned view. The ad
 * overrides say whether an interstitial is wanted and where a native ad goes, and eventLogger must
 * be set before any shortcut button is clicked.
 */
package net.ralrilor.cleaner.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;

import analytics.EventLogger;

import com.adolfodeveloper.deepcleaner.R;

import app.binding.ActivityCleanResultBinding;

import app.cleaner.FileSizeFormatter;
import app.cleaner.UiExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.ralrilor.cleaner.home.HomeActivity;
import net.ralrilor.cleaner.home.HomeViewModel;

import storage.StorageStats;

public final class CleanResultActivity extends HiltBaseActivity {

    /**
     * Created on the first getBinding call; NONE mode does no locking, so it is meant for
     * main-thread access only.
     */
    private final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new CleanResultBindingFactory(this)
    );

    /**
     * Public so that injection code, including ActivityEventLoggerInjector, can assign it; it is
     * read only through getEventLogger, which throws while it is unset.
     */
    public EventLogger eventLogger;

    /**
     * Resolves HomeViewModel from this activity's ViewModelStore on first access, so the same
     * instance is kept for the activity's store.
     */
    private final Lazy viewModelLazy;

    /**
     * Each extra is read from the intent once, on first access; missing extras default to type 0,
     * deleteSize 0 and needShowInterAd true.
     */
    private final Lazy typeLazy;
    private final Lazy deleteSizeLazy;
    private final Lazy needShowInterAdLazy;

    public static final Companion Companion = new Companion(null);

    public CleanResultActivity() {
        // The factory supplier calls getDefaultViewModelProviderFactory, which HiltBaseActivity
        // overrides, so HomeViewModel is built through Hilt's activity factory.
        DefaultViewModelFactoryProvider factoryProvider = new DefaultViewModelFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider
        );

        final class IntExtraSupplier extends Lambda<Integer> implements Function0<Integer> {
            IntExtraSupplier() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return CleanResultActivity.this.getIntent().getIntExtra("type", 0);
            }
        }
        this.typeLazy = LazyKt.lazy(new IntExtraSupplier());

        final class LongExtraSupplier extends Lambda<Long> implements Function0<Long> {
            LongExtraSupplier() {
                super(0);
            }

            @Override
            public final Long invoke() {
                return CleanResultActivity.this.getIntent().getLongExtra("deleteSize", 0L);
            }
        }
        this.deleteSizeLazy = LazyKt.lazy(new LongExtraSupplier());

        final class BooleanExtraSupplier extends Lambda<Boolean> implements Function0<Boolean> {
            BooleanExtraSupplier() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                return CleanResultActivity.this.getIntent().getBooleanExtra("needShowInterAd", true);
            }
        }
        this.needShowInterAdLazy = LazyKt.lazy(new BooleanExtraSupplier());
    }

    private ActivityCleanResultBinding getBinding() {
        return (ActivityCleanResultBinding) this.bindingLazy.getValue();
    }

    private long getDeleteSize() {
        return ((Long) this.deleteSizeLazy.getValue()).longValue();
    }

    private boolean getNeedShowInterAd() {
        return ((Boolean) this.needShowInterAdLazy.getValue()).booleanValue();
    }

    private int getType() {
        return ((Integer) this.typeLazy.getValue()).intValue();
    }

    private HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    private void observeViewModel() {
        CleanResultActivity activity = this;
        // Every new StorageStats value reruns updateUi.
        this.getViewModel().getStorageStats().observe(this, stats -> updateUi(activity, stats));
    }

    private static void updateUi(CleanResultActivity activity, StorageStats stats) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A deleteSize of 0, including when the extra was never passed, hides both size rows and
        // the label and shows the nothing view instead.
        if (activity.getDeleteSize() == 0L) {
            activity.getBinding().freeSize.setVisibility(View.GONE);
            activity.getBinding().saveSize.setVisibility(View.GONE);
            activity.getBinding().saveLabel.setVisibility(View.GONE);
            activity.getBinding().nothing.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().freeSize.setVisibility(View.VISIBLE);
            activity.getBinding().saveSize.setVisibility(View.VISIBLE);
            activity.getBinding().saveLabel.setVisibility(View.VISIBLE);
            activity.getBinding().nothing.setVisibility(View.GONE);

            // Only the free size comes from the stats; the saved size comes from the intent extra.
            // A null free size concatenates as the text null, giving Available Memory: null.
            Long freeSize = stats.getFreeSize();
            String formatted = freeSize != null
                    ? FileSizeFormatter.formatFileSize(freeSize.longValue())
                    : null;

            String label = "Available Memory: " + formatted;
            activity.getBinding().freeSize.setText(label);
            activity.getBinding().saveSize.setText(FileSizeFormatter.formatFileSize(activity.getDeleteSize()));
        }
    }

    private void setupViews() {
        ActivityCleanResultBinding binding = getBinding();
        CleanResultActivity activity = this;

        binding.photo.setOnClickListener(view -> onPhotoClick(activity, view));
        binding.file.setOnClickListener(view -> onFileClick(activity, view));
        binding.appManager.setOnClickListener(view -> onAppClick(activity, view));
        binding.toolbar.vBack.setOnClickListener(view -> onCloseClick(activity, view));

        // Types 2, 3 and 4 each hide the one button whose handler would start HomeActivity with
        // that same type, e.g. type 3 hides file, which starts type 3. Any other type leaves the
        // layout's default visibility.
        int type = getType();
        switch (type) {
            case 2: {
                binding.photo.setVisibility(View.GONE);
                binding.file.setVisibility(View.VISIBLE);
                binding.appManager.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                binding.photo.setVisibility(View.VISIBLE);
                binding.file.setVisibility(View.GONE);
                binding.appManager.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                binding.photo.setVisibility(View.VISIBLE);
                binding.file.setVisibility(View.VISIBLE);
                binding.appManager.setVisibility(View.GONE);
                break;
            }
        }
    }

    private static void onPhotoClick(CleanResultActivity activity, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // getEventLogger throws if the logger was never set, so the navigation below would not
        // run. The 2 passed to the launcher is the type for which setupViews hides this button.
        EventLogger.logEvent(activity.getEventLogger(), "sc_result_photo_click", null, 2, null);
        HomeActivity.launcher.start(activity, 2);
    }

    private static void onFileClick(CleanResultActivity activity, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventLogger.logEvent(activity.getEventLogger(), "sc_result_file_click", null, 2, null);
        HomeActivity.launcher.start(activity, 3);
    }

    private static void onAppClick(CleanResultActivity activity, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventLogger.logEvent(activity.getEventLogger(), "sc_result_app_click", null, 2, null);
        HomeActivity.launcher.start(activity, 4);
    }

    private static void onCloseClick(CleanResultActivity activity, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public boolean shouldShowInterAd() {
        // This is true when the launcher did not pass needShowInterAd.
        return getNeedShowInterAd();
    }

    @Override
    public FrameLayout getAdContainer() {
        FrameLayout adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        return adContainer;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.native_ad_large_v5;
    }

    @Override
    public long getInterAdUnitId() {
        // Fixed unit id; getInterAdUnitIdOrNull below returns a different fixed value and never
        // returns null.
        return 1776868448142233600L;
    }

    @Override
    public Long getInterAdUnitIdOrNull() {
        return 1776868074395013120L;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding inflates the layout on this first call, and the content view has to be set
        // from it before setupViews wires the child views.
        this.setContentView(getBinding().getRoot());
        UiExtensions.setSystemBarColors$default(this, false, 0, 0, 7, null);
        setupViews();
        // The subscription is made first, then processInternalStorageStats is asked to produce the
        // stats that updateUi displays.
        observeViewModel();
        getViewModel().processInternalStorageStats();
    }

    public final EventLogger getEventLogger() {
        EventLogger logger = this.eventLogger;
        if (logger != null) {
            return logger;
        }
        // throwUninitializedPropertyAccessException always throws, so the return null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Bit 8 of the mask means needShowInterAd was left out and defaults to true.
        public static void start$default(Companion companion, Context context, int type, long deleteSize,
                                         boolean needShowInterAd, int mask, Object marker) {
            // For example, mask 8 with needShowInterAd false still starts the screen with
            // needShowInterAd true.
            companion.start(context, type, deleteSize, (mask & 8) != 0 ? true : needShowInterAd);
        }

        /**
         * The extra keys must match the ones the lazy suppliers read; passing deleteSize 0 makes
         * the screen show the nothing view.
         */
        public final void start(Context context, int type, long deleteSize, boolean needShowInterAd) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CleanResultActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deleteSize", deleteSize);
            intent.putExtra("needShowInterAd", needShowInterAd);
            context.startActivity(intent);
        }
    }
}
