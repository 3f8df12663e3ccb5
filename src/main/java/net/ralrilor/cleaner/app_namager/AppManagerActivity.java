package net.ralrilor.cleaner.app_namager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import model.ApplicationCacheModel;
import systembar.SystemBarHelper;

import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.common.CleaningDialog;
import net.ralrilor.cleaner.file.CommonFileViewModel;
import net.ralrilor.cleaner.util.LifecycleManager;

/**
 * Lists applications from AppManagerViewModel and lets the user select some. It uninstalls the
 * selection, then opens the clean result screen with the selected size.
 */
public final class AppManagerActivity extends HiltAppCompatActivity {
    private boolean firstLoad = true;
    public static final AppManagerActivity.Companion Companion = new AppManagerActivity.Companion(null);
    public static final AppManagerActivity.Companion launcher = Companion;
    private List<String> selectedPackages;
    private final Lazy viewModel$delegate;
    public EventLogger eventLogger;
    private final AppAdapter adapter;
    private final Lazy commonFileViewModel$delegate;
    /**
     * NONE mode does no locking, so getBinding() must only be called from the main thread.
     */
    private final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppManagerActivity$e(this));
    
    public AppManagerActivity() {
        super();
        AppManagerActivity$f factoryProducer = new AppManagerActivity$f(this);
        // Both view models come from this activity's store and its Hilt-wrapped default factory,
        // so they outlive configuration changes.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppManagerViewModel.class),
                new AppManagerActivity$g(this), factoryProducer);
        AppManagerActivity$h fileFactoryProducer = new AppManagerActivity$h(this);
        commonFileViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonFileViewModel.class),
                new AppManagerActivity$i(this), fileFactoryProducer);
        final class SelectionCallback extends Lambda implements Function2 {
            SelectionCallback() {
                super(2);
            }

            public final void invoke(ApplicationCacheModel application, boolean checked) {
                AppManagerActivity.access$applySelection(AppManagerActivity.this, application, checked);
            }

            @Override
            public Object invoke(Object application, Object checked) {
                invoke((ApplicationCacheModel) application, ((Boolean) checked).booleanValue());
                return Unit.INSTANCE;
            }
        }
        // The adapter starts empty. Each checkbox change is routed to applySelection.
        adapter = new AppAdapter(CollectionsKt.emptyList(), new SelectionCallback());
        selectedPackages = new ArrayList<>();
    }
    
    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        SystemBarHelper.statusBar(this, AppManagerActivity$c.INSTANCE);
        SystemBarHelper.navigationBar(this, AppManagerActivity$d.INSTANCE);
        initViews();
        observeViewModel();
        getAppViewModel().getAppList();
        // eventLogger is already set here, because injection runs from the context listener inside
        // super.onCreate.
        EventLogger.logEvent$default(getEventLogger(), "sc_app_show", null, 2, null);
    }
    
    private final AppManagerViewModel getAppViewModel() {
        return (AppManagerViewModel) viewModel$delegate.getValue();
    }
    
    /**
     * After changing the selection, the selected total is recomputed. That total drives the clean
     * button and the select-all icon.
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
        new Handler().postDelayed(() -> scheduleAutoFinish$lambda$1(activity), 20000L);
    }
    
    // After 20 s, move on to the result screen if this screen is still on top
    private static final void scheduleAutoFinish$lambda$1(AppManagerActivity this$0) {
        AppCompatActivity topActivity = LifecycleManager.Companion.getInstance().getTopActivity();
        if (topActivity == this$0) {
            this$0.onPackageRemoved("");
        }
    }
    
    private final void initViews() {
        ActivityAppManagerBinding binding = getBinding();
        ImageView loading = binding.loading;
        DialogViewHelper.startRotation(loading);
        binding.toolbar.tvTitle.setText(getString(R.string.app_clean_title));
        AppManagerActivity activity = this;
        binding.toolbar.vBack.setOnClickListener(view -> initViews$lambda$3$lambda$2(activity, view));
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        binding.appList.setAdapter(adapter);
        binding.clTotalCount.setOnClickListener(view -> initViews$lambda$7$lambda$6(activity, view));
        binding.cleanButton.setOnClickListener(view -> initViews$lambda$8(activity, view));
    }
    
    private static final void initViews$lambda$3$lambda$2(AppManagerActivity this$0, View it) {
        this$0.finish();
    }
    
    private static final void initViews$lambda$7$lambda$6(AppManagerActivity this$0, View it) {
        this$0.getAppViewModel().toggleCheckAll();
    }
    
    private static final void initViews$lambda$8(AppManagerActivity this$0, View it) {
        // Keeps a snapshot of the selected packages before the uninstall starts.
        this$0.startCleaning(this$0.selectedPackages = this$0.getAppViewModel().getCheckedAppNames());
        EventLogger.logEvent$default(this$0.getEventLogger(), "sc_app_delete_click", null, 2, null);
    }
    
    private final void observeViewModel() {
        AppManagerActivity activity = this;
        getAppViewModel().getAppListData().observe(this, list -> observeViewModel$lambda$13$lambda$12(activity, list));
        getAppViewModel().getCacheSizeLiveData().observe(this, size -> observeViewModel$lambda$13$lambda$11(activity, size));
    }
    
    private static final void observeViewModel$lambda$13$lambda$11(AppManagerActivity this$0, Long selectSizes) {
        ActivityAppManagerBinding binding = this$0.getBinding();
        long total = 0L;
        // The button is hidden only for exactly 0 bytes. A null size still shows it. 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (selectSizes == null || selectSizes.longValue() != 0L) {
            binding.cleanButton.setVisibility(0);
            TextView cleanButton = binding.cleanButton;
            Object[] args = new Object[2];
            // The count comes from the view model's selection, not from the adapter.
            args[0] = this$0.getAppViewModel().getCheckedAppNames().size();
            AppInfoHelper.Companion formatter = AppInfoHelper.Companion;
            args[1] = formatter.formatSize(selectSizes);
            cleanButton.setText(this$0.getString(R.string.app_manager_btn, args));
        } else {
            binding.cleanButton.setVisibility(8);
        }
        Iterable iterable = (List) this$0.getAppViewModel().getAppListData().getValue();
        Long totalSize;
        if (iterable != null) {
            for (ApplicationCacheModel app : (Iterable<ApplicationCacheModel>) iterable) {
                total += app.getSize();
            }
            totalSize = total;
        } else {
            totalSize = null;
        }
        // Shows the icon as selected only when the selected size equals the sum of all apps. For
        // example, apps of 100 and 50 need 150 selected. Two nulls also count as equal.
        boolean allSelected = Intrinsics.areEqual(selectSizes, totalSize);
        binding.selectAllIcon.setImageResource(allSelected ? R.mipmap.selected_icon_fast
                : R.mipmap.unselected_icon_fast);
    }
    
    private static final void observeViewModel$lambda$13$lambda$12(AppManagerActivity this$0, List applicationsList) {
        ActivityAppManagerBinding binding = this$0.getBinding();
        // An empty list, for example after every app was removed, opens the result screen with 0
        // bytes and closes this one.
        boolean empty = applicationsList.isEmpty();
        int allSelected = 1;
        if (!empty) {
            this$0.adapter.setData(applicationsList);
            // Sums the view model's current list value, not the applicationsList argument.
            Iterable iterable = (List) this$0.getAppViewModel().getAppListData().getValue();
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
                // The formatted size must contain a space. Otherwise get(1) throws
                // IndexOutOfBoundsException.
                String part = (String) sizeParts.get(1);
                if (part != null) {
                    unit = part;
                }
            }
            unitArgs[0] = unit;
            sizeUnitText.setText(this$0.getString(R.string.fast_clean_find_des, unitArgs));
            TextView totalText = binding.totalCount;
            Object[] totalArgs = new Object[2];
            List<ApplicationCacheModel> apps = (List) this$0.getAppViewModel().getAppListData().getValue();
            // The count stays null while the list LiveData has no value.
            totalArgs[0] = apps != null ? Integer.valueOf(apps.size()) : noCount;
            totalArgs[1] = AppInfoHelper.Companion.formatSize(totalSize != null ? totalSize.longValue() : zero);
            totalText.setText(this$0.getString(R.string.app_manager_total, totalArgs));
        } else {
            CleanResultActivity.Companion.start$default(CleanResultActivity.Companion, this$0, 4, 0L, false, 8, null);
            this$0.finish();
        }
        // allSelected stays 1 only when every app is selected
        check: {
            // An empty list leaves allSelected at 1.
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
        this$0.getBinding().selectAllIcon
                .setImageResource(allSelected != 0 ? R.mipmap.selected_icon_fast
                : R.mipmap.unselected_icon_fast);
        // Recomputes the selected size for the new list, so the button and icon match it.
        this$0.getAppViewModel().updateCacheSize();
        // The loading spinner stays visible until the first list arrives.
        binding.loading.setVisibility(8);
        binding.selectAllIcon.setVisibility(0);
    }
    
    private final void startCleaning(List<String> selectedPackages) {
        CleaningDialog cleaningDialog = new CleaningDialog();
        final class DeleteResultCallback extends Lambda implements Function1 {
            DeleteResultCallback() {
                super(1);
            }

            /**
             * The cleaning dialog and the 20 s fallback run whether or not the user confirmed.
             * Only onDeleteConfirmed depends on the answer.
             */
            public final void invoke(boolean confirmed) {
                if (confirmed) {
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
     * These static bridges let the local callback classes reach private members.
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
        return (CommonFileViewModel) commonFileViewModel$delegate.getValue();
    }
    
    private final ActivityAppManagerBinding getBinding() {
        return (ActivityAppManagerBinding) binding$delegate.getValue();
    }
    
    public final EventLogger getEventLogger() {
        return eventLogger;
    }
    
    @java.lang.Override()
    public CommonFileViewModel getViewModel() {
        return getCommonFileViewModel();
    }
    
    @java.lang.Override()
    public FrameLayout getAdContainer() {
        return getBinding().adContainer;
    }
    
    @java.lang.Override()
    public long getAdPlacementId() {
        return 1776868374128365568L;
    }
    
    @java.lang.Override()
    public void onPackageRemoved(String pkg) {
        CleanResultActivity.Companion companion = CleanResultActivity.Companion;
        Number number = (Long) getAppViewModel().getCacheSizeLiveData().getValue();
        CleanResultActivity.Companion.start$default(companion, this, 4,
                (number == null ? Long.valueOf(0L) : number).longValue(), false, 8, null);
        finish();
    }
    
    @java.lang.Override()
    public int getAdLayoutRes() {
        return R.layout.native_ad_large_v3;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Starts this screen from any Context.
         */
        public final void start(Context activity) {
            activity.startActivity(new Intent(activity, AppManagerActivity.class));
        }
    }
}
