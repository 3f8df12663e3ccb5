/*
 * Screen that scans storage, lists the files it finds grouped into categories, and deletes the
 * user's selection. On create it styles the system bars, inflates the binding, wires the toolbar,
 * list and clean button, and then subscribes to FastCleanViewModel LiveData. Each non-null list
 * from the APK, app cache, residual and ad sources is added as a category, and each categories
 * emission refreshes the adapter. The first categories emission either animates the found-size
 * header or, when nothing was found, jumps straight to the result screen. Selection changes from
 * the adapter flow back to the view model, whose total size sets the clean button's label and
 * look, and cleaning goes through the inherited deleteItems with a progress dialog.
 */
package net.ralrilor.cleaner.fast_clean;

import adapter.FastCleanAdapter;

import analytics.EventLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.binding.FastCleanBinding;
import app.cache.AppInfoHelper;

import barconfig.BarConfig;

import com.adolfodeveloper.deepcleaner.R;
import com.github.hamzaahmedkhan.counteranimationtextview.CountAnimationTextView;

import systembar.SystemBarHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import logging.Logger;

import id.FileItem;

import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.common.CleaningDialog;
import net.ralrilor.cleaner.file.CommonFileViewModel;

/**
 * Hosts two activity-scoped view models: FastCleanViewModel for scan and selection state, and
 * CommonFileViewModel, which is handed to the base class through getViewModel.
 */
public final class FastCleanActivity extends FastCleanBaseActivity {

    /**
     * Assigned from outside by FastCleanActivityInjection, and it must be set before onCreate,
     * which logs through getEventLogger.
     */
    public EventLogger eventLogger;

    public static final Companion companion = new Companion(null);
    /**
     * A second name for the same Companion instance, so start can be reached through either field.
     */
    public static final Companion launcher = companion;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens this screen with an explicit intent and no extras, so the activity takes nothing
         * from its caller.
         */
        public final void start(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, FastCleanActivity.class));
        }
    }

    /**
     * Inflated on the first getBinding call. NONE skips locking, which is sound only while every
     * read comes from the main thread, as the lifecycle, click and observer callbacks here do.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));

    private final Lazy fastCleanViewModel;
    private final Lazy commonFileViewModel;
    private final Lazy adapter;

    /**
     * Stays true until the first non-null categories emission has been handled, so the header
     * animation or the jump to the result screen happens once per activity instance.
     */
    private boolean firstLoad = true;

    public FastCleanActivity() {
        // Both view models are created on first access and kept in this activity's ViewModelStore,
        // so they outlive configuration changes, and both use the activity's default factory.
        final FastCleanViewModelFactoryProducer fastCleanViewModelFactory = new FastCleanViewModelFactoryProducer(this);
        this.fastCleanViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(FastCleanViewModel.class),
                new FastCleanViewModelStoreProducer(this),
                fastCleanViewModelFactory
        );

        final FileViewModelFactoryProducer commonFileViewModelFactory = new FileViewModelFactoryProducer(this);
        this.commonFileViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(CommonFileViewModel.class),
                new FileViewModelStoreProducer(this),
                commonFileViewModelFactory
        );

        // Built lazily from the view model's initial categories. Its two callbacks report one file
        // toggled and a whole category toggled, and both only forward to the view model.
        this.adapter = LazyKt.lazy(() -> new FastCleanAdapter(
                FastCleanActivity.this.getFastCleanViewModel().buildCategories(),
                (Function3<Integer, FileItem, Boolean, Unit>) (position, file, isSelected) -> {
                    FastCleanActivity.this.updateFileSelection(position, file, isSelected);
                    return Unit.INSTANCE;
                },
                (Function2<Integer, Boolean, Unit>) (position, isSelected) -> {
                    FastCleanActivity.this.updateSelection(position, isSelected);
                    return Unit.INSTANCE;
                }
        ));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bar styling comes from the two singleton lambdas below: a transparent status bar and
        // a hidden navigation bar.
        SystemBarHelper.statusBar(this, TransparentStatusBar.instance);
        SystemBarHelper.navigationBar(this, HiddenNavigationBar.instance);
        // The first getBinding call inflates the layout. setupViews runs before observeViewModel
        // so the list, adapter and button listeners are in place before any LiveData value
        // arrives.
        setContentView(getBinding().getRoot());
        setupViews();
        observeViewModel();
        // Mask 2 leaves the second parameter at its default, so only the event name is passed.
        EventLogger.logEvent$default(getEventLogger(), "sc_fastclean_show", null, 2, null);
    }

    private void setupViews() {
        final FastCleanBinding binding = getBinding();
        binding.toolbar.tvTitle.setText(getText(R.string.fast_clean_title));
        binding.toolbar.vBack.setOnClickListener(view ->
                FastCleanActivity.this.finish());

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(FastCleanActivity.this)
        );
        binding.recyclerView.setAdapter(getAdapter());

        // The selected list is read from the view model at click time, not captured when the
        // listener is set.
        binding.fastCleanText.setOnClickListener(view -> {
            final List<FileItem> selected = getFastCleanViewModel().getSelectedFiles();
            showCleanDialog(selected);
            EventLogger.logEvent$default(getEventLogger(), "sc_fastclean_delete_click", null, 2, null);
        });
    }

    private void observeViewModel() {
        final FastCleanActivity self = FastCleanActivity.this;
        getFastCleanViewModel().getTotalSize().observe(self, memory -> {
            // The disabled look appears only when the total is exactly zero and nothing is
            // selected. A zero total with one selected file still shows the enabled button and a
            // formatted zero size.
            if (memory != null && memory == 0L && self.getFastCleanViewModel().getSelectedFiles().isEmpty()) {
                self.getBinding().fastCleanText.setBackgroundResource(R.drawable.file_clean_btn_dis_background);
                self.getBinding().fastCleanText.setText(self.getString(R.string.fast_clean_btn_disable));
            } else {
                self.getBinding().fastCleanText.setBackgroundResource(R.drawable.fast_clean_btn_background);
                self.getBinding().fastCleanText.setText(
                        self.getString(R.string.fast_clean_btn, AppInfoHelper.instance.formatSize(memory)));
            }
        });

        // Each emission of the path preferences starts a fresh internal-storage analysis with
        // false; the emitted value itself is not read.
        getFastCleanViewModel().initAndFetchPathPreferences().observe(self, pathPreferences -> {
            self.getFastCleanViewModel().analyseInternalStorage(false);
        });
        // Each non-null categories list replaces the adapter's data and marks it loaded; null
        // emissions are ignored.
        getFastCleanViewModel().getCategories().observe(self, fastCleanData -> {
            Logger.instance.debug("fastCleanData: " + fastCleanData);
            if (fastCleanData != null) {
                self.getAdapter().setData(fastCleanData);
                self.getAdapter().setLoaded(true);
                if (self.firstLoad) {
                    self.firstLoad = false;
                    // The total across all categories at the first emission decides between
                    // showing the found-size header and leaving for the result screen.
                    final long totalSize = self.getFastCleanViewModel().getTotalCategorySize();
                    if (totalSize > 0L) {
                        // The formatted size is split at spaces: the first piece becomes the
                        // count's final text and the second the unit, so a text like "12.5 MB"
                        // gives "12.5" and "MB".
                        final List<String> parts = StringsKt.split(
                                AppInfoHelper.instance.formatSize(totalSize),
                                new String[]{" "}, false, 0
                        );
                        // The view counts from 0 to 100 over 500 ms as an effect, then
                        // onAnimationEnd overwrites it with the real number.
                        self.getBinding().cacheFindCount.setAnimationDuration(500L).setCountAnimationListener(new CountAnimationTextView.CountAnimationListener() {
                            @Override
                            public void onAnimationEnd(Object value) {
                                FastCleanActivity.this.getBinding().cacheFindCount.setText(parts.get(0));
                            }

                            @Override
                            public void onAnimationStart(Object value) {}
                        }).countAnimation(0, 100);
                        final TextView findText = self.getBinding().cacheFindUnit;
                        // A missing unit piece falls back to an empty string in the description.
                        final String des = parts.get(1) != null ? parts.get(1) : "";
                        findText.setText(self.getString(R.string.fast_clean_find_des, des));
                    } else {
                        // With nothing found, the result screen opens with 1 as its first argument
                        // and 0 bytes, and this screen finishes so back does not return to an
                        // empty list.
                        CleanResultActivity.Companion.start(self, 1, 0L, false);
                        self.finish();
                    }
                }
            }
        });

        // The four source observers each pass a fixed number and label with their list: 3 for
        // Residual APKs here, 0 for App Cache, 1 for Residual Files and 2 for Ad Spam, in whatever
        // order the lists arrive. Null lists are skipped.
        getFastCleanViewModel().getApks().observe(self, apks -> {
            Logger.instance.debug("getApksLiveData: " + apks);
            if (apks != null) {
                self.getFastCleanViewModel().addCategory(3, "Residual APKs", apks);
            }
        });

        getFastCleanViewModel().getAppCache().observe(self, cacheFiles -> {
            Logger.instance.debug("getAppCacheFilesLiveData: " + cacheFiles);
            if (cacheFiles != null) {
                self.getFastCleanViewModel().addCategory(0, "App Cache", cacheFiles);
            }
        });

        getFastCleanViewModel().getResidualFiles().observe(self, junkFiles -> {
            Logger.instance.debug("getJunkFilesLiveData: " + junkFiles);
            if (junkFiles != null) {
                self.getFastCleanViewModel().addCategory(1, "Residual Files", junkFiles);
            }
        });

        getFastCleanViewModel().getAdFiles().observe(self, adFiles -> {
            Logger.instance.debug("getAdFileLiveData: " + adFiles);
            if (adFiles != null) {
                self.getFastCleanViewModel().addCategory(2, "Ad Spam", adFiles);
            }
        });
    }

    /**
     * Called by the adapter when a whole category is toggled; position and state go to the view
     * model unchanged.
     */
    private void updateSelection(int position, boolean selected) {
        getFastCleanViewModel().setCategorySelected(position, selected);
    }

    /**
     * Called by the adapter for a single file; position, file and new state are forwarded
     * unchanged.
     */
    private void updateFileSelection(final int position, final FileItem file, final boolean selected) {
        getFastCleanViewModel().setFileSelected(position, file, selected);
    }

    private void showCleanDialog(final List<FileItem> list) {
        // Created up front so both callbacks below share it: the first one shows it and the second
        // one dismisses it.
        final CleaningDialog dialog = new CleaningDialog();
        // deleteItems gets the list and whether the confirmation prompt is still enabled. The
        // first callback receives the dontAskAgain choice and the second receives the freed size.
        deleteItems(list, getFastCleanViewModel().isDeleteDialogEnabled(),
                (Boolean dontAskAgain) -> {
                    // When dontAskAgain is true, the prompt is turned off in the view model for
                    // later cleans before the progress dialog shows.
                    if (dontAskAgain) {
                        getFastCleanViewModel().disableDeleteDialog();
                    }
                    dialog.show(FastCleanActivity.this.getSupportFragmentManager(), "CleaningDialog");
                    return Unit.INSTANCE;
                },
                (Object o) -> {
                    // The freed size arrives as an Object and is read through Number, so an
                    // Integer or a Long both convert.
                    final long memory = ((Number) o).longValue();
                    final Handler handler = new Handler();
                    // The result screen opens 2000 ms later, so the cleaning dialog stays up at
                    // least that long. The dialog is dismissed and this screen finished only after
                    // the result activity has been started.
                    handler.postDelayed(
                            () -> {
                                // mask 8: the last argument takes its default value
                                CleanResultActivity.Companion.start$default(
                                        CleanResultActivity.Companion,
                                        FastCleanActivity.this,
                                        1,
                                        memory,
                                        false,
                                        8,
                                        null
                                );
                                dialog.dismiss();
                                FastCleanActivity.this.finish();
                            },
                            2000L);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Returns the injected logger. If injection has not run, Intrinsics throws
     * UninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    public final EventLogger getEventLogger() {
        final EventLogger logger = eventLogger;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        return null;
    }

    /**
     * These three overrides give the base class the frame for an ad, the native ad layout resource
     * and a placement id.
     */
    @Override
    public FrameLayout getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.native_ad_large_v4;
    }

    @Override
    public long getAdPlacementId() {
        return 1776868374128365568L;
    }

    /**
     * The base class works with CommonFileViewModel, so it receives that model rather than
     * FastCleanViewModel.
     */
    @Override
    public CommonFileViewModel getViewModel() {
        return getCommonFileViewModel();
    }

    /**
     * Package removals need no handling on this screen beyond the null check.
     */
    @Override
    public void onPackageRemoved(final String mediaFileInfo) {
        Intrinsics.checkNotNullParameter(mediaFileInfo, "mediaFileInfo");
    }

    private FastCleanBinding getBinding() {
        return (FastCleanBinding) binding.getValue();
    }

    private CommonFileViewModel getCommonFileViewModel() {
        return (CommonFileViewModel) commonFileViewModel.getValue();
    }

    private FastCleanAdapter getAdapter() {
        return (FastCleanAdapter) adapter.getValue();
    }

    private FastCleanViewModel getFastCleanViewModel() {
        return (FastCleanViewModel) fastCleanViewModel.getValue();
    }

    /**
     * Makes the status bar transparent; the single shared instance is passed to SystemBarHelper.
     */
    private static final class TransparentStatusBar extends Lambda implements Function1 {
        public static final TransparentStatusBar instance = new TransparentStatusBar();

        TransparentStatusBar() {
            super(1);
        }

        public final void invoke(BarConfig statusBar) {
            Intrinsics.checkNotNullParameter(statusBar, "$this$statusBar");
            statusBar.setTransparent();
        }

        /**
         * Untyped Function1 entry point: it casts the argument to BarConfig, applies the typed
         * invoke and returns Unit.
         */
        @Override
        public Object invoke(Object config) {
            invoke((BarConfig) config);
            return Unit.INSTANCE;
        }
    }

    /**
     * Hides the navigation bar by marking it not visible, applied through the same untyped entry
     * point pattern.
     */
    private static final class HiddenNavigationBar extends Lambda implements Function1 {
        public static final HiddenNavigationBar instance = new HiddenNavigationBar();

        HiddenNavigationBar() {
            super(1);
        }

        public final void invoke(BarConfig navigationBar) {
            Intrinsics.checkNotNullParameter(navigationBar, "$this$navigationBar");
            navigationBar.setVisible(false);
        }

        @Override
        public Object invoke(Object config) {
            invoke((BarConfig) config);
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the FastCleanBinding from the activity's own LayoutInflater, and runs at most once
     * through the binding Lazy.
     */
    private static final class BindingInflater extends Lambda<ViewBinding> implements Function0<ViewBinding> {
        public BindingInflater(final AppCompatActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewBinding invoke() {
            final LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return FastCleanBinding.inflate(layoutInflater);
        }

        final AppCompatActivity activity;
    }

    /**
     * Supplies the activity's default ViewModel factory, fetched only when the view model is first
     * requested.
     */
    private static final class FastCleanViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public FastCleanViewModelFactoryProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            final ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        final ComponentActivity activity;
    }

    /**
     * Returns the activity's ViewModelStore at invoke time, because an activity can hand out its
     * store only after it is attached to its application, which happens after the constructor.
     */
    private static final class FastCleanViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public FastCleanViewModelStoreProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            final ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }

        final ComponentActivity activity;
    }

    /**
     * Does the same as FastCleanViewModelFactoryProducer, for CommonFileViewModel.
     */
    private static final class FileViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public FileViewModelFactoryProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            final ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        final ComponentActivity activity;
    }

    /**
     * Does the same deferred store lookup, for CommonFileViewModel, so both models share one store
     * and are told apart by class.
     */
    private static final class FileViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public FileViewModelStoreProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            final ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }

        final ComponentActivity activity;
    }
}
