/*
 * Shows the user's apps with their sizes, lets the user tick apps, and hands the ticked package
 * names to the inherited uninstallItems. onCreate sets up the views and observers, then asks
 * AppManagerViewModel to load the list. List updates reach showAppList and size updates reach
 * showSelectedSize. Checkbox changes from the adapter go through applySelection into the view
 * model, and the clean button stores the checked names in selectedPackages before removal starts.
 * The screen leaves for CleanResultActivity when the list is empty, when onPackageRemoved is
 * called, or through a 20 s fallback while the screen is still on top.
 */
package net.ralrilor.cleaner.app_namager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.adolfodeveloper.deepcleaner.R;

import adapter.AppAdapter;
import analytics.EventLogger;
import app.binding.ActivityAppManagerBinding;
import app.cache.AppInfoHelper;
import app.cleaner.DialogViewHelper;
import barconfig.BarConfig;
import model.ApplicationCacheModel;
import systembar.SystemBarHelper;

import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.common.CleaningDialog;
import net.ralrilor.cleaner.file.CommonFileViewModel;
import net.ralrilor.cleaner.util.LifecycleManager;

/**
 * Overrides the base's getViewModel, the ad hooks and onPackageRemoved. uninstallItems also comes
 * from the base, and its Hilt layer fills eventLogger before onCreate logs.
 */
public final class AppManagerActivity extends HiltAppCompatActivity {
    private boolean firstLoad = true;
    /**
     * Both fields hold the same Companion instance, so launcher.start and Companion.start are the
     * same call.
     */
    public static final AppManagerActivity.Companion Companion = new AppManagerActivity.Companion(null);
    public static final AppManagerActivity.Companion launcher = Companion;
    /**
     * Filled from the view model's checked package names when the clean button is tapped; until
     * then it is an empty list.
     */
    private List<String> selectedPackages;
    /**
     * Resolved on the first getAppViewModel call from this activity's ViewModelStore and default
     * factory, so the same instance survives configuration changes.
     */
    private final Lazy appViewModel;
    public EventLogger eventLogger;
    private final AppAdapter adapter;
    /**
     * Resolved the same way as appViewModel, and handed to the base class through getViewModel.
     */
    private final Lazy commonFileViewModel;
    /**
     * NONE mode skips locking, so the binding must only be touched from the main thread. The first
     * access inflates the layout.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    
    public AppManagerActivity() {
        super();
        AppViewModelFactoryProducer factoryProducer = new AppViewModelFactoryProducer(this);
        appViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppManagerViewModel.class),
                new AppViewModelStoreProducer(this), factoryProducer);
        FileViewModelFactoryProducer fileFactoryProducer = new FileViewModelFactoryProducer(this);
        commonFileViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonFileViewModel.class),
                new FileViewModelStoreProducer(this), fileFactoryProducer);
        // Adapter callback for a single row: it receives the app and its new checked state and
        // passes both to applySelection.
        final class SelectionCallback extends Lambda implements Function2 {
            SelectionCallback() {
                super(2);
            }

            public final void invoke(ApplicationCacheModel application, boolean checked) {
                AppManagerActivity.access$applySelection(AppManagerActivity.this, application, checked);
            }

            @Override
            public Object invoke(Object application, Object checked) {
                // Bridge for untyped Function2 callers. The Boolean is unboxed, and Unit is
                // returned as the Kotlin no-value result.
                invoke((ApplicationCacheModel) application, ((Boolean) checked).booleanValue());
                return Unit.INSTANCE;
            }
        }
        // The adapter starts empty; showAppList replaces its data once a non-empty list arrives.
        adapter = new AppAdapter(CollectionsKt.emptyList(), new SelectionCallback());
        selectedPackages = new ArrayList<>();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding inflates the layout on first use, so the views exist before initViews wires
        // them.
        setContentView(getBinding().getRoot());
        SystemBarHelper.statusBar(this, TransparentStatusBar.INSTANCE);
        SystemBarHelper.navigationBar(this, HiddenNavigationBar.INSTANCE);
        initViews();
        observeViewModel();
        // Loading starts only after observeViewModel has attached both observers.
        getAppViewModel().loadAppList();
        // The null argument with mask 2 lets the second parameter of logEvent take its default
        // value.
        EventLogger.logEvent$default(getEventLogger(), "sc_app_show", null, 2, null);
    }
    
    private final AppManagerViewModel getAppViewModel() {
        return (AppManagerViewModel) appViewModel.getValue();
    }
    
    /**
     * A true value selects the app and false deselects it. updateCacheSize runs in both cases, so
     * the selected total is recomputed on every toggle.
     */
    private final void applySelection(ApplicationCacheModel app, boolean cbAll) {
        if (cbAll) {
            getAppViewModel().selectApp(app);
        } else {
            getAppViewModel().deselectApp(app);
        }
        getAppViewModel().updateCacheSize();
    }
    
    /**
     * A fallback that leaves for the result screen after 20 s. It is posted on the current
     * thread's looper and acts only while this screen is on top.
     */
    private final void scheduleAutoFinish() {
        AppManagerActivity activity = this;
        new Handler().postDelayed(() -> finishIfOnTop(activity), 20000L);
    }
    
    // After 20 s, move on to the result screen if this screen is still on top
    private static final void finishIfOnTop(AppManagerActivity activity) {
        AppCompatActivity topActivity = LifecycleManager.Companion.getInstance().getTopActivity();
        if (topActivity == activity) {
            // onPackageRemoved ignores its argument, so an empty name is enough to open the result
            // screen and finish.
            activity.onPackageRemoved("");
        }
    }
    
    private final void initViews() {
        ActivityAppManagerBinding binding = getBinding();
        ImageView loading = binding.loading;
        // The spinner keeps rotating until showAppList hides it.
        DialogViewHelper.startRotation(loading);
        binding.toolbar.tvTitle.setText(getString(R.string.app_clean_title));
        AppManagerActivity activity = this;
        // Each listener routes to a static helper that receives the activity captured here.
        binding.toolbar.vBack.setOnClickListener(view -> onBackClicked(activity, view));
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        binding.appList.setAdapter(adapter);
        // Tapping the total-count row toggles select-all in the view model.
        binding.clTotalCount.setOnClickListener(view -> onSelectAllClicked(activity, view));
        binding.cleanButton.setOnClickListener(view -> onCleanClicked(activity, view));
    }
    
    private static final void onBackClicked(AppManagerActivity activity, View view) {
        activity.finish();
    }
    
    private static final void onSelectAllClicked(AppManagerActivity activity, View view) {
        activity.getAppViewModel().toggleCheckAll();
    }
    
    private static final void onCleanClicked(AppManagerActivity activity, View view) {
        // The checked names are read once at the tap, stored in selectedPackages and passed to
        // startCleaning as the same list.
        activity.startCleaning(activity.selectedPackages = activity.getAppViewModel().getCheckedPackageNames());
        EventLogger.logEvent$default(activity.getEventLogger(), "sc_app_delete_click", null, 2, null);
    }
    
    private final void observeViewModel() {
        AppManagerActivity activity = this;
        // Both observers are bound to this activity's lifecycle, so they fire only while it is at
        // least started and are removed when it is destroyed.
        getAppViewModel().getAppListData().observe(this, list -> showAppList(activity, list));
        getAppViewModel().getCacheSizeLiveData().observe(this, size -> showSelectedSize(activity, size));
    }
    
    private static final void showSelectedSize(AppManagerActivity activity, Long selectSizes) {
        ActivityAppManagerBinding binding = activity.getBinding();
        long total = 0L;
        // The button is hidden only for exactly 0 bytes. A null size still shows it.
        if (selectSizes == null || selectSizes.longValue() != 0L) {
            binding.cleanButton.setVisibility(View.VISIBLE);
            TextView cleanButton = binding.cleanButton;
            // The format arguments are the number of checked packages, then the formatted selected
            // size; a null size goes to formatSize unchanged.
            Object[] args = new Object[2];
            args[0] = activity.getAppViewModel().getCheckedPackageNames().size();
            AppInfoHelper.Companion formatter = AppInfoHelper.Companion;
            args[1] = formatter.formatSize(selectSizes);
            cleanButton.setText(activity.getString(R.string.app_manager_btn, args));
        } else {
            binding.cleanButton.setVisibility(View.GONE);
        }
        // Sums each app's size from the list's current value; when there is no list, totalSize
        // stays null.
        Iterable iterable = (List) activity.getAppViewModel().getAppListData().getValue();
        Long totalSize;
        if (iterable != null) {
            for (ApplicationCacheModel app : (Iterable<ApplicationCacheModel>) iterable) {
                total += app.getSize();
            }
            totalSize = total;
        } else {
            totalSize = null;
        }
        // The all-selected state is judged by byte totals. Intrinsics.areEqual treats two nulls as
        // equal and otherwise compares the Long values. Example: apps of 100 and 200 bytes with
        // 300 selected show the selected icon, while 100 selected shows the unselected one.
        boolean allSelected = Intrinsics.areEqual(selectSizes, totalSize);
        binding.selectAllIcon.setImageResource(allSelected ? R.mipmap.selected_icon_fast
                : R.mipmap.unselected_icon_fast);
    }
    
    /**
     * A non-empty list fills the adapter and the header texts. An empty list opens the result
     * screen with size 0 and finishes. In both cases the select-all icon, the cache size, the
     * spinner and the icon visibility are updated afterwards.
     */
    private static final void showAppList(AppManagerActivity activity, List applicationsList) {
        ActivityAppManagerBinding binding = activity.getBinding();
        boolean empty = applicationsList.isEmpty();
        int allSelected = 1;
        if (!empty) {
            activity.adapter.setData(applicationsList);
            // The totals come from the LiveData's current value rather than from the parameter.
            Iterable iterable = (List) activity.getAppViewModel().getAppListData().getValue();
            long zero = 0L;
            Integer noCount = null;
            Long totalSize;
            if (iterable != null) {
                long sum = 0L;
                for (ApplicationCacheModel app : (Iterable<ApplicationCacheModel>) iterable) {
                    sum += app.getSize();
                }
                totalSize = sum;
            } else {
                totalSize = null;
            }
            // formatted size is "<value> <unit>"
            List sizeParts;
            if (totalSize != null) {
                long longValue = totalSize.longValue();
                // Example: a formatted total of "12.5 MB" splits into "12.5" for sizeFind and "MB"
                // for the unit text.
                sizeParts = StringsKt.split(AppInfoHelper.Companion.formatSize(longValue), new String[]{" "}, false, 0);
            } else {
                sizeParts = null;
            }
            TextView sizeText = binding.sizeFind;
            String unit = "";
            String value;
            if (sizeParts == null || (value = (String) sizeParts.get(0)) == null) {
                value = "";
            }
            sizeText.setText(value);
            TextView sizeUnitText = binding.sizeFindUnit;
            Object[] unitArgs = new Object[1];
            if (sizeParts != null) {
                String part = (String) sizeParts.get(1);
                if (part != null) {
                    unit = part;
                }
            }
            unitArgs[0] = unit;
            sizeUnitText.setText(activity.getString(R.string.fast_clean_find_des, unitArgs));
            TextView totalText = binding.totalCount;
            Object[] totalArgs = new Object[2];
            List<ApplicationCacheModel> apps = (List) activity.getAppViewModel().getAppListData().getValue();
            // The count falls back to null when the LiveData has no value, and the size falls back
            // to 0 bytes.
            totalArgs[0] = apps != null ? Integer.valueOf(apps.size()) : noCount;
            totalArgs[1] = AppInfoHelper.Companion.formatSize(totalSize != null ? totalSize.longValue() : zero);
            totalText.setText(activity.getString(R.string.app_manager_total, totalArgs));
        } else {
            // The same result-screen call as in onPackageRemoved, but with a size of 0.
            CleanResultActivity.Companion.start$default(CleanResultActivity.Companion, activity, 4, 0L, false, 8, null);
            activity.finish();
        }
        // allSelected stays 1 only when every app is selected
        check: {
            // An empty list skips the scan, so allSelected stays 1 and the icon shows selected.
            // Otherwise the loop stops at the first unselected app and sets allSelected to 0.
            if (!(applicationsList instanceof Collection) || !applicationsList.isEmpty()) {
                Iterator iterator = applicationsList.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break check;
                    }
                } while (((ApplicationCacheModel) iterator.next()).isSelected());
                allSelected = 0;
            }
        }
        activity.getBinding().selectAllIcon
                .setImageResource(allSelected != 0 ? R.mipmap.selected_icon_fast
                : R.mipmap.unselected_icon_fast);
        // Asks the view model to recompute the selected size for the new list.
        activity.getAppViewModel().updateCacheSize();
        // These lines also run in the empty case, after finish has already been requested.
        binding.loading.setVisibility(View.GONE);
        binding.selectAllIcon.setVisibility(View.VISIBLE);
    }
    
    /**
     * The cleaning dialog is created first so the callback can show it. Whether a confirmation is
     * needed comes from shouldShowDeleteAppDialog.
     */
    private final void startCleaning(List<String> selectedPackages) {
        CleaningDialog cleaningDialog = new CleaningDialog();
        final class DeleteResultCallback extends Lambda implements Function1 {
            DeleteResultCallback() {
                super(1);
            }

            /**
             * Runs whatever the boolean is; a true value also calls disableDeleteAppDialog. The
             * cleaning dialog is then shown under the tag "cleaning", and the 20 s fallback is
             * scheduled.
             */
            public final void invoke(boolean confirmed) {
                if (confirmed) {
                    // access$getViewModel returns the AppManagerViewModel, not the
                    // CommonFileViewModel that the overridden getViewModel returns.
                    AppManagerActivity.access$getViewModel(AppManagerActivity.this).disableDeleteAppDialog();
                }
                cleaningDialog.show(AppManagerActivity.this.getSupportFragmentManager(), "cleaning");
                AppManagerActivity.access$scheduleAutoFinish(AppManagerActivity.this);
            }

            @Override
            public Object invoke(Object confirmed) {
                invoke(((Boolean) confirmed).booleanValue());
                return Unit.INSTANCE;
            }
        }
        // The inherited uninstallItems reports back through the callback with a boolean.
        uninstallItems(selectedPackages, getAppViewModel().shouldShowDeleteAppDialog(), new DeleteResultCallback());
    }
    
    /**
     * Static bridges that let the local callback classes reach private members of the activity.
     */
    public static final AppManagerViewModel access$getViewModel(AppManagerActivity activity) {
        return activity.getAppViewModel();
    }
    
    public static final void access$applySelection(AppManagerActivity activity, ApplicationCacheModel app, boolean cbAll) {
        activity.applySelection(app, cbAll);
    }
    
    public static final void access$scheduleAutoFinish(AppManagerActivity activity) {
        activity.scheduleAutoFinish();
    }
    
    private final CommonFileViewModel getCommonFileViewModel() {
        return (CommonFileViewModel) commonFileViewModel.getValue();
    }
    
    private final ActivityAppManagerBinding getBinding() {
        return (ActivityAppManagerBinding) binding.getValue();
    }
    
    public final EventLogger getEventLogger() {
        return eventLogger;
    }
    
    /**
     * Gives the base class the CommonFileViewModel; this screen's own list state lives in
     * AppManagerViewModel.
     */
    @Override
    public CommonFileViewModel getViewModel() {
        return getCommonFileViewModel();
    }
    
    @Override
    public FrameLayout getAdContainer() {
        // Returned to the base class as the ad container, together with getAdLayoutRes and
        // getAdPlacementId.
        return getBinding().adContainer;
    }
    
    @Override
    public long getAdPlacementId() {
        return 1776868374128365568L;
    }
    
    /**
     * Ignores pkg. Each call opens the result screen with the current selected size, or 0 when it
     * has no value, and finishes this activity. The fallback in finishIfOnTop calls it as well.
     */
    @Override
    public void onPackageRemoved(String pkg) {
        CleanResultActivity.Companion companion = CleanResultActivity.Companion;
        Number number = (Long) getAppViewModel().getCacheSizeLiveData().getValue();
        CleanResultActivity.Companion.start$default(companion, this, 4,
                (number == null ? Long.valueOf(0L) : number).longValue(), false, 8, null);
        finish();
    }
    
    @Override
    public int getAdLayoutRes() {
        return R.layout.native_ad_large_v3;
    }
    
    /**
     * start launches this screen with a plain intent that carries no extras.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public final void start(Context context) {
            context.startActivity(new Intent(context, AppManagerActivity.class));
        }
    }
    
    /**
     * TransparentStatusBar and HiddenNavigationBar are stateless singletons handed to
     * SystemBarHelper in onCreate. Each one only changes the BarConfig it receives.
     */
    private static final class TransparentStatusBar extends Lambda implements Function1 {
        public static final TransparentStatusBar INSTANCE = new TransparentStatusBar();

        TransparentStatusBar() {
            super(1);
        }

        public final void invoke(BarConfig config) {
            config.setTransparent();
        }

        @Override
        public Object invoke(Object config) {
            this.invoke((BarConfig) config);
            return Unit.INSTANCE;
        }
    }
    
    private static final class HiddenNavigationBar extends Lambda implements Function1 {
        public static final HiddenNavigationBar INSTANCE = new HiddenNavigationBar();

        HiddenNavigationBar() {
            super(1);
        }

        public final void invoke(BarConfig config) {
            config.setVisible(false);
        }

        @Override
        public Object invoke(Object config) {
            this.invoke((BarConfig) config);
            return Unit.INSTANCE;
        }
    }
    
    /**
     * Inflates the layout without a parent; onCreate attaches the root with setContentView.
     */
    private static final class BindingInflater extends Lambda implements Function0 {
        final AppCompatActivity activity;

        public BindingInflater(AppCompatActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewBinding invoke() {
            return ActivityAppManagerBinding.inflate(activity.getLayoutInflater());
        }
    }
    
    /**
     * The four producer classes give ViewModelLazy this activity's default factory and its
     * ViewModelStore. Both view models share these and are told apart by class.
     */
    private static final class AppViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;

        public AppViewModelFactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }
    
    private static final class AppViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity activity;

        public AppViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
    }
    
    private static final class FileViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;

        public FileViewModelFactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }
    
    private static final class FileViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity activity;

        public FileViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
    }
}
