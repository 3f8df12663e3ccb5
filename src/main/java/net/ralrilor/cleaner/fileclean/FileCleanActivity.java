/*
 * Drives the file clean screen from FileViewModel. onCreate inflates the binding, wires the views
 * and subscribes to the item and selected-size LiveData, and only then asks the model to load. The
 * first list decides between leaving for the result screen and filling in the header totals; later
 * lists only refresh the rows and the select-all icon. Row checks, the select-all strip and the
 * delete button all report back to the model, which alone owns selection. Deleting goes through
 * the inherited deleteItems, then shows a cleaning dialog and waits two seconds before opening the
 * result screen.
 */
package net.ralrilor.cleaner.fileclean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.adolfodeveloper.deepcleaner.R;

import adapter.FastCleanAdapter;
import app.binding.ActivityFileCleanBinding;
import app.cache.AppInfoHelper;
import app.cleaner.DialogViewHelper;
import app.cleaner.UiExtensions;
import id.FileItem;

import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.common.CleaningDialog;
import net.ralrilor.cleaner.fast_clean.FileGroupItem;
import net.ralrilor.cleaner.file.CommonFileViewModel;
import net.ralrilor.cleaner.home.FileViewModel;

/**
 * Lists the phone's media files in one group per type with their sizes, lets the user pick files,
 * whole groups or everything, deletes the picked files after the confirm dialog and opens the
 * clean result screen (type 3) with the freed size. Nothing found opens the result with 0 bytes.
 */
public final class FileCleanActivity extends FileCleanBaseActivity {
    /**
     * Static entry point, so callers write FileCleanActivity.launcher.start(context).
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * NONE mode does no locking, so getBinding() must only be called from the main thread.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> ActivityFileCleanBinding.inflate(getLayoutInflater()));
    private final Lazy fileViewModel;
    private final Lazy commonFileViewModel;
    /**
     * Built on first use in initViews. Its callbacks resolve the view model only when a check
     * fires.
     */
    private final Lazy adapter;
    /**
     * Stays true until the first item list is handled. It guards the one-time header setup and the
     * empty-result exit.
     */
    private boolean firstLoad = true;

    public FileCleanActivity() {
        // Both view models come from this activity's store and its Hilt-wrapped default factory.
        fileViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FileViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        commonFileViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonFileViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        // The rows are the fast clean ones: a group row with its check and size summary, and a
        // row per file. Checks go straight to the view model.
        adapter = LazyKt.lazy(() -> new FastCleanAdapter(
                new ArrayList<>(),
                (groupId, file, selected) -> {
                    // The screen keeps no selection of its own: the group id, the file and the new
                    // state all go to the model.
                    getFileViewModel().setFileSelected(groupId, file, selected);
                    return Unit.INSTANCE;
                },
                (groupId, selected) -> {
                    getFileViewModel().setGroupSelected(groupId, selected);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which touches the bound views. The first getBinding call
        // inflates them.
        setContentView(getBinding().getRoot());
        UiExtensions.setSystemBarColors$default(this, true, 0, 0, 6, null);
        initViews();
        observeViewModel();
        // Loading starts only after both observers are attached. Passing the application context
        // keeps the load from referencing this activity.
        getFileViewModel().loadFiles(getApplicationContext());
    }

    private void initViews() {
        ActivityFileCleanBinding binding = getBinding();
        // The spinner keeps turning until showGroups hides it on the first list.
        DialogViewHelper.startRotation(binding.loading);
        binding.toolbar.tvTitle.setText(getString(R.string.file_clean_title));
        binding.toolbar.vBack.setOnClickListener(view -> finish());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(getAdapter());
        // Select-all is toggled in the model. The icon changes when the next list reaches
        // showGroups.
        binding.clTotalCount.setOnClickListener(view -> getFileViewModel().toggleSelectAll());
        // The selection is read at tap time, so the delete uses whatever is picked at that moment.
        binding.deleteApp.setOnClickListener(view -> startCleaning(getFileViewModel().getSelectedFiles()));
    }

    private void observeViewModel() {
        // Both observers use this activity as their owner, so they run only while it is started
        // and stop once it is destroyed.
        getFileViewModel().getItems().observe(this, this::showGroups);
        getFileViewModel().getSelectedSize().observe(this, this::showSelectedSize);
    }

    private void showGroups(ArrayList<FileGroupItem> groups) {
        ActivityFileCleanBinding binding = getBinding();
        if (firstLoad) {
            firstLoad = false;
            // Only the first list can end the screen this way. An empty list later just clears the
            // rows.
            if (groups.isEmpty()) {
                // Nothing found: straight to the result screen with 0 bytes.
                CleanResultActivity.Companion.start$default(CleanResultActivity.Companion, this, 3, 0L, false, 8, null);
                // Finishing after starting the result screen keeps this screen out of the back
                // stack. The return skips the header setup.
                finish();
                return;
            }
            long totalSize = getFileViewModel().getTotalSize();
            // The formatted size is "<value> <unit>": the value goes in the big text, the unit
            // under it.
            List<String> parts = StringsKt.split(AppInfoHelper.instance.formatSize(totalSize),
                    new String[]{" "}, false, 0);
            // For example, "12.5 MB" puts "12.5" here and passes "MB" to the unit line.
            binding.tvCacheFind.setText(parts.get(0));
            binding.tvCacheFindUnit.setText(getString(R.string.file_clean_find_des, parts.get(1)));
            // The count and total are read once, on the first list, so later selection or deletion
            // does not change this line.
            binding.totalCount.setText(getString(R.string.file_clean_total,
                    getFileViewModel().getFileCount(), AppInfoHelper.instance.formatSize(totalSize)));
            // The spinner stays until the first list arrives.
            binding.loading.setVisibility(View.GONE);
            binding.checkboxAll.setVisibility(View.VISIBLE);
            // Marks the adapter as loaded once, before its first setData.
            getAdapter().setLoaded(true);
        }
        // Every list, first or later, replaces the adapter's rows.
        getAdapter().setData(groups);
        // The icon is recomputed from the model on each list, not from the tap itself.
        binding.checkboxAll.setImageResource(getFileViewModel().areAllSelected()
                ? R.mipmap.selected_icon_fast : R.mipmap.unselected_icon_fast);
    }

    /**
     * The delete button shows the picked count and size, and is hidden while nothing is picked.
     */
    private void showSelectedSize(Long size) {
        ActivityFileCleanBinding binding = getBinding();
        // A null size hides the button. A size of 0 hides it only when nothing is picked, so
        // picked empty files still show the button with 0 bytes.
        if (size == null || size == 0L && getFileViewModel().getSelectedFiles().isEmpty()) {
            binding.deleteApp.setVisibility(View.GONE);
        } else {
            binding.deleteApp.setVisibility(View.VISIBLE);
            // The text takes the picked count and the formatted size, for example 3 files and "1.2
            // MB".
            binding.deleteApp.setText(getString(R.string.file_clean_btn,
                    getFileViewModel().getSelectedFiles().size(), AppInfoHelper.instance.formatSize(size)));
        }
    }

    private void startCleaning(List<FileItem> files) {
        // One dialog instance is shared by both callbacks, so the second can dismiss what the
        // first showed.
        CleaningDialog cleaningDialog = new CleaningDialog();
        // The first callback gets the dialog's "don't ask again"; the second the bytes freed,
        // which go to the result screen once the cleaning dialog has shown for 2 s.
        deleteItems(files, getFileViewModel().isDeleteDialogEnabled(),
                dontAskAgain -> {
                    // Only a true answer turns the confirm step off for later deletes; the
                    // cleaning dialog shows either way.
                    if (dontAskAgain) {
                        getFileViewModel().disableDeleteDialog();
                    }
                    cleaningDialog.show(getSupportFragmentManager(), "cleaning");
                    return Unit.INSTANCE;
                },
                freed -> {
                    // A null total freed counts as 0 bytes.
                    long memory = freed != null ? freed : 0L;
                    // Handler() binds to the looper of the calling thread, here the main one, so
                    // the delayed step runs on the UI thread.
                    new Handler().postDelayed(() -> {
                        CleanResultActivity.Companion.start$default(CleanResultActivity.Companion, this, 3, memory, false, 8, null);
                        cleaningDialog.dismiss();
                        finish();
                    }, 2000L);
                    return Unit.INSTANCE;
                });
    }

    private ActivityFileCleanBinding getBinding() {
        return (ActivityFileCleanBinding) binding.getValue();
    }

    private FileViewModel getFileViewModel() {
        return (FileViewModel) fileViewModel.getValue();
    }

    private FastCleanAdapter getAdapter() {
        return (FastCleanAdapter) adapter.getValue();
    }

    @Override
    public CommonFileViewModel getViewModel() {
        return (CommonFileViewModel) commonFileViewModel.getValue();
    }

    /**
     * These three overrides give the inherited ad code its container, layout and placement id.
     */
    @Override
    public FrameLayout getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.native_ad_large_v3;
    }

    @Override
    public long getAdPlacementId() {
        return 1776868374128365568L;
    }

    @Override
    public void onPackageRemoved(String packageName) {
        // This screen does not react to package removals; only the null check runs.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts this screen from any Context.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, FileCleanActivity.class));
        }
    }
}
