/*
 * Runs the photo clean screen. On create it inflates the overview layout, wires both layouts once,
 * subscribes to the view model and asks it to load photos. Each category's LiveData feeds its
 * preview row and size text, while openCategory tells whether the group layout, swapped in with
 * setContentView, is on screen. Every pick or group mark goes to the view model scoped to that
 * category. Delete hands the category's picked files to deleteItems; after the deleted size comes
 * back, the result screen opens two seconds later and this screen finishes.
 */
package net.ralrilor.cleaner.photo_clean;

import analytics.EventLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityPhotoGroupBinding;
import app.binding.PhotoCleanBinding;
import app.cache.AppInfoHelper;

import com.adolfodeveloper.deepcleaner.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import gd.AbstractDeleteActivity;

import id.FileItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.common.CleaningDialog;
import net.ralrilor.cleaner.file.CommonFileViewModel;

import photos.PhotoCategory;
import photos.PhotoGroup;
import photos.PhotoInfo;
import photos.ScanResult;

/**
 * Photo clean: the phone's duplicate photos, similar photos and screenshots, each category as a
 * preview row. A category opens as the list of its groups (activity_photo_group, shown in this
 * same screen), where photos are picked one by one or a group at a time and the picked ones are
 * deleted; the result screen then opens with type 2.
 */
public final class PhotoCleanActivity extends AbstractDeleteActivity implements GeneratedComponentManager<Object> {

    /**
     * Set by inject() before onCreate runs; read through getEventLogger, which throws while it is
     * still unset.
     */
    public EventLogger eventLogger;

    /**
     * Entry point for other screens: start(context) opens this activity with no extras.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, PhotoCleanActivity.class));
        }
    }

    /**
     * Made lazily under componentManagerLock with a double check; volatile, so a thread that sees
     * it non-null sees it fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject(), so the context-available callback injects only once even if it fires again.
     */
    private boolean injected = false;

    /**
     * Both layouts live as long as the activity, so switching between them keeps their state and
     * the listeners set in setupViews.
     */
    private final Lazy<PhotoCleanBinding> binding =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> PhotoCleanBinding.inflate(getLayoutInflater()));
    private final Lazy<ActivityPhotoGroupBinding> groupBinding =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityPhotoGroupBinding.inflate(getLayoutInflater()));
    /**
     * Both view models come from this activity's ViewModelProvider, so they outlive recreation and
     * are created on first use.
     */
    private final Lazy<PhotoCleanActivityViewModel> photoViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(PhotoCleanActivityViewModel.class));
    private final Lazy<CommonFileViewModel> commonFileViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(CommonFileViewModel.class));

    /** The category whose groups are on screen; null while the category overview shows. */
    private PhotoCategory openCategory;

    /**
     * Tapping any preview tile opens its category, the same as tapping the row itself.
     */
    private final PhotoPreviewAdapter duplicatePreview = new PhotoPreviewAdapter(() -> {
        openGroups(PhotoCategory.DUPLICATE);
        return Unit.INSTANCE;
    });
    private final PhotoPreviewAdapter similarPreview = new PhotoPreviewAdapter(() -> {
        openGroups(PhotoCategory.SIMILAR);
        return Unit.INSTANCE;
    });
    private final PhotoPreviewAdapter screenShotPreview = new PhotoPreviewAdapter(() -> {
        openGroups(PhotoCategory.SCREEN_SHOT);
        return Unit.INSTANCE;
    });
    /**
     * Group actions: select true marks the whole group and false unmarks it, while a tap on a
     * single photo goes through applyPhotoSelection. All of them are scoped to openCategory, which
     * is set whenever the group layout is on screen.
     */
    private final PhotoGroupAdapter groupAdapter = new PhotoGroupAdapter(
            (group, select) -> {
                if (select) {
                    getPhotoViewModel().markPhotos(group.getPhotos(), openCategory);
                } else {
                    getPhotoViewModel().unmarkPhotos(group.getPhotos(), openCategory);
                }
                return Unit.INSTANCE;
            },
            photo -> {
                getPhotoViewModel().applyPhotoSelection(Collections.singletonList(photo), openCategory, true, false);
                return Unit.INSTANCE;
            });

    public PhotoCleanActivity() {
        // Injection runs as soon as a context exists, ahead of onCreate, so eventLogger is ready
        // for the show event logged there.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // Views are wired before observing, since observers write to the adapters and text views
        // at once when a LiveData already holds a value.
        setupViews();
        observeViewModel();
        // loadPhotos comes last, so the first results land in observers that are already attached.
        getPhotoViewModel().loadPhotos();
        EventLogger.logEvent$default(getEventLogger(), "sc_photoclean_show", null, 2, null);
    }

    private void setupViews() {
        PhotoCleanBinding binding = getBinding();
        binding.toolbar.tvTitle.setText(getText(R.string.photo_clean_title));
        binding.toolbar.vBack.setOnClickListener(view -> finish());
        binding.toolbar.tvRightTitle.setVisibility(View.GONE);
        binding.toolbar.vRight.setVisibility(View.GONE);
        setupPreview(binding.rvDuplicate, duplicatePreview);
        setupPreview(binding.rvSimilar, similarPreview);
        setupPreview(binding.rvScreenShot, screenShotPreview);
        binding.rlDuplicate.setOnClickListener(view -> openGroups(PhotoCategory.DUPLICATE));
        binding.rlSimilar.setOnClickListener(view -> openGroups(PhotoCategory.SIMILAR));
        binding.rlScreenShot.setOnClickListener(view -> openGroups(PhotoCategory.SCREEN_SHOT));

        ActivityPhotoGroupBinding groups = getGroupBinding();
        // The group layout's listeners are set here, once; openGroups only refreshes titles and
        // data before swapping it in.
        groups.toolbar.vBack.setOnClickListener(view -> closeGroups());
        groups.toolbar.vRight.setVisibility(View.GONE);
        groups.toolbar.tvRightTitle.setVisibility(View.VISIBLE);
        // Toggles select all for the open category; the button's text follows that category's
        // allSelected LiveData.
        groups.toolbar.tvRightTitle.setOnClickListener(view -> getPhotoViewModel().toggleSelectAll(openCategory));
        groups.groups.setLayoutManager(new LinearLayoutManager(this));
        groups.groups.setAdapter(groupAdapter);
        groups.deleteImage.setOnClickListener(view -> {
            // Deletes only the photos picked in the open category.
            showCleanDialog(getPhotoViewModel().getSelectedPhotos(openCategory));
            EventLogger.logEvent$default(getEventLogger(), "sc_photoclean_delete_click", null, 2, null);
        });
    }

    private void setupPreview(RecyclerView list, PhotoPreviewAdapter adapter) {
        // Preview rows scroll sideways and hold at most PhotoPreviewAdapter.MAX_TILES tiles.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private void observeViewModel() {
        PhotoCleanActivityViewModel viewModel = getPhotoViewModel();
        PhotoCleanBinding binding = getBinding();
        // Each category wires the same three observers; only the LiveData, the adapter and the
        // size view differ.
        observeCategory(PhotoCategory.DUPLICATE, viewModel.getDuplicateStateLive(), viewModel.getDuplicateGroupsLive(),
                viewModel.getDuplicateAllSelected(), duplicatePreview, binding.duplicateSize);
        observeCategory(PhotoCategory.SIMILAR, viewModel.getSimilarStateLive(), viewModel.getSimilarGroupsLive(),
                viewModel.getSimilarAllSelected(), similarPreview, binding.similarSize);
        observeCategory(PhotoCategory.SCREEN_SHOT, viewModel.getScreenShotStateLive(), viewModel.getScreenShotGroupsLive(),
                viewModel.getScreenShotAllSelected(), screenShotPreview, binding.screenShotSize);

        viewModel.getTotalSize().observe(this, total -> {
            // "12.5 MB" shows as the number "12.5" over "MB of photos found".
            String[] parts = AppInfoHelper.instance.formatSize(total).split(" ");
            binding.tvCacheFind.setText(parts[0]);
            binding.tvCacheUnit.setText(getString(R.string.photo_find_des, parts[1]));
        });
    }

    private void observeCategory(PhotoCategory type, LiveData<ScanResult> state, LiveData<List<PhotoGroup>> groups,
                                 LiveData<Boolean> allSelected, PhotoPreviewAdapter preview, android.widget.TextView sizeText) {
        // Size text: Success sums the sizes of its photo list, so photos of 1,000 and 2,500 bytes
        // show formatSize(3500). Loading shows the scanning text, and any other result shows a
        // zero size.
        state.observe(this, result -> {
            if (result instanceof ScanResult.Success) {
                long size = 0L;
                for (PhotoInfo photo : ((ScanResult.Success) result).getPhotoList()) {
                    size += photo.getSize();
                }
                sizeText.setText(AppInfoHelper.instance.formatSize(size));
            } else if (result instanceof ScanResult.Loading) {
                sizeText.setText(R.string.photo_scanning);
            } else {
                sizeText.setText(AppInfoHelper.instance.formatSize(0L));
            }
        });
        // Flattens all groups into one list for the preview, so the preview counts every photo of
        // the category, then asks the view model to recompute the total size.
        groups.observe(this, list -> {
            List<PhotoInfo> photos = new ArrayList<>();
            for (PhotoGroup group : list) {
                photos.addAll(group.getPhotos());
            }
            preview.setData(photos);
            getPhotoViewModel().updateTotalSize();
            // Redraws the open category whichever category changed; nothing is redrawn while the
            // overview shows.
            if (openCategory != null) {
                // Photos are shared between categories, so a pick in one shows in the others too.
                showGroups();
            }
        });
        allSelected.observe(this, selected -> {
            // Only the open category's flag may retitle the shared toolbar button; changes in
            // other categories are ignored here and read again by openGroups.
            if (openCategory == type) {
                getGroupBinding().toolbar.tvRightTitle.setText(
                        Boolean.TRUE.equals(selected) ? R.string.photo_deselect_all : R.string.photo_select_all);
            }
        });
    }

    /**
     * Maps a category to its LiveData; any category other than DUPLICATE or SIMILAR falls to the
     * screenshot one.
     */
    private LiveData<List<PhotoGroup>> groupsOf(PhotoCategory type) {
        switch (type) {
            case DUPLICATE: return getPhotoViewModel().getDuplicateGroupsLive();
            case SIMILAR: return getPhotoViewModel().getSimilarGroupsLive();
            default: return getPhotoViewModel().getScreenShotGroupsLive();
        }
    }

    private LiveData<Boolean> allSelectedOf(PhotoCategory type) {
        switch (type) {
            case DUPLICATE: return getPhotoViewModel().getDuplicateAllSelected();
            case SIMILAR: return getPhotoViewModel().getSimilarAllSelected();
            default: return getPhotoViewModel().getScreenShotAllSelected();
        }
    }

    /**
     * openCategory must be set first, because showGroups and every group callback read it. The
     * button text is taken from the current allSelected value, since its observer only retitles on
     * later changes.
     */
    private void openGroups(PhotoCategory type) {
        openCategory = type;
        ActivityPhotoGroupBinding groups = getGroupBinding();
        int title = type == PhotoCategory.DUPLICATE ? R.string.photo_duplicate
                : type == PhotoCategory.SIMILAR ? R.string.photo_similar : R.string.photo_screen_shot;
        groups.toolbar.tvTitle.setText(title);
        groups.toolbar.tvRightTitle.setText(Boolean.TRUE.equals(allSelectedOf(type).getValue())
                ? R.string.photo_deselect_all : R.string.photo_select_all);
        showGroups();
        // The same group binding is reused on every open, so its listeners from setupViews stay in
        // place.
        setContentView(groups.getRoot());
    }

    /** Shows the open category's groups and the total of its picked photos on the delete button. */
    private void showGroups() {
        // Rebuilds the whole group list, with small tiles for screenshot groups. The delete button
        // sums the sizes from getSelectedPhotos: picked files of 2 MB and 3 MB show formatSize of
        // 5 MB.
        List<PhotoGroup> groups = groupsOf(openCategory).getValue();
        groupAdapter.setData(groups, openCategory == PhotoCategory.SCREEN_SHOT);
        long selected = 0L;
        for (FileItem item : getPhotoViewModel().getSelectedPhotos(openCategory)) {
            selected += item.getSize();
        }
        getGroupBinding().deleteImage.setText(getString(R.string.photo_delete, AppInfoHelper.instance.formatSize(selected)));
    }

    private void closeGroups() {
        // Cleared before the swap, so later group updates no longer redraw the hidden group
        // layout.
        openCategory = null;
        setContentView(getBinding().getRoot());
    }

    @Override
    public void onBackPressed() {
        // Back from the group layout returns to the overview rather than leaving the screen.
        if (openCategory != null) {
            closeGroups();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first callback stores a don't-ask-again choice and shows the cleaning dialog; the second
     * receives the deleted amount that is passed on to the result screen.
     */
    private void showCleanDialog(final List<FileItem> list) {
        final CleaningDialog dialog = new CleaningDialog();
        deleteItems(list, getPhotoViewModel().shouldShowDeletePhotoDialog(),
                dontAskAgain -> {
                    if (dontAskAgain) {
                        getPhotoViewModel().disableDeletePhotoDialog();
                    }
                    dialog.show(getSupportFragmentManager(), "CleaningDialog");
                    return Unit.INSTANCE;
                },
                deleted -> {
                    final long memory = deleted;
                    // The cleaning dialog stays up for 2 seconds before the result screen opens.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        CleanResultActivity.Companion.start$default(CleanResultActivity.Companion, PhotoCleanActivity.this,
                                2, memory, false, 8, null);
                        dialog.dismiss();
                        finish();
                    }, 2000L);
                    return Unit.INSTANCE;
                });
    }

    public final EventLogger getEventLogger() {
        // Copied to a local once, so the null check and the return read the same value.
        final EventLogger logger = eventLogger;
        if (logger != null) {
            return logger;
        }
        // Throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        return null;
    }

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

    @Override
    public CommonFileViewModel getViewModel() {
        return commonFileViewModel.getValue();
    }

    @Override
    public void onPackageRemoved(final String packageName) {
        // Only checks the argument; package removals need no action on this screen.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
    }

    public PhotoCleanActivityViewModel getPhotoViewModel() {
        return photoViewModel.getValue();
    }

    private PhotoCleanBinding getBinding() {
        return binding.getValue();
    }

    private ActivityPhotoGroupBinding getGroupBinding() {
        return groupBinding.getValue();
    }

    // ---- injection ----

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((PhotoCleanActivityInjector) generatedComponent()).inject((PhotoCleanActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build view models for this activity, with the default factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
