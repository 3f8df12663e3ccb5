package net.ralrilor.cleaner.home;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import base.BaseViewModel;

import net.ralrilor.cleaner.fast_clean.FileGroupItem;

import app.cleaner.PreferencesHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.media.MediaFetcher;

import id.FileItem;

/**
 * Home-screen ViewModel holding file group items. The preferences helper is checked non-null at
 * construction and kept for the object's lifetime.
 */
public final class FileViewModel extends BaseViewModel {
    private final PreferencesHelper sharedPreferencesHelper;
    private boolean firstLoad = true;

    private AtomicReference<List<Pair<ApplicationInfo, PackageInfo>>> pendingPermissionResults = new AtomicReference();
    private final MutableLiveData<ArrayList<FileGroupItem>> mutableItems = new MutableLiveData();

    /**
     * items is the same instance as mutableItems, not a copy, so anything read through either sees
     * the same value.
     */
    private final MutableLiveData<ArrayList<FileGroupItem>> items = mutableItems;
    private ArrayList<FileGroupItem> itemList = new ArrayList<>();
    public static final ConstructorMarker marker = new ConstructorMarker(null);

    /**
     * Group names by type code, the codes MediaFetcher gives: 0 audio, 1 video, 2 document,
     * 3 image, 4 other.
     */
    private static final String[] GROUP_NAMES = {"Audio", "Videos", "Documents", "Images", "Others"};

    /**
     * Size of the picked files, 0 until something is picked.
     */
    private final MutableLiveData<Long> selectedSize = new MutableLiveData<>(0L);

    public FileViewModel(PreferencesHelper sharedPreferencesHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public final LiveData<ArrayList<FileGroupItem>> getItems() {
        return items;
    }

    public final LiveData<Long> getSelectedSize() {
        return selectedSize;
    }

    /**
     * Lists the phone's media files once, on the IO dispatcher, and posts them in one group per
     * type, the largest file first. A type without files gets no group, so nothing found posts an
     * empty list. Directories in the media table are left out.
     */
    public final void loadFiles(Context context) {
        if (!firstLoad) {
            return;
        }
        firstLoad = false;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    ArrayList<FileGroupItem> groups = groupByType(MediaFetcher.loader.loadMedia(context));
                    itemList = groups;
                    mutableItems.postValue(groups);
                    return Unit.INSTANCE;
                });
    }

    private static ArrayList<FileGroupItem> groupByType(List<FileItem> files) {
        ArrayList<FileGroupItem> groups = new ArrayList<>();
        for (int type = 0; type < GROUP_NAMES.length; type++) {
            ArrayList<FileItem> groupFiles = new ArrayList<>();
            long size = 0L;
            for (FileItem file : files) {
                FileItem.CheckState extra = file.getExtra();
                if (!file.isDirectory() && extra != null && extra.getType() == type) {
                    groupFiles.add(file);
                    size += file.getSize();
                }
            }
            if (!groupFiles.isEmpty()) {
                groupFiles.sort((a, b) -> Long.compare(b.getSize(), a.getSize()));
                groups.add(new FileGroupItem(type, GROUP_NAMES[type], size, groupFiles, true));
            }
        }
        return groups;
    }

    /**
     * Picks or unpicks one file of a group; the file is matched by path.
     */
    public final void setFileSelected(int groupId, FileItem file, boolean selected) {
        for (FileGroupItem group : itemList) {
            if (group.getId() != groupId) {
                continue;
            }
            for (FileItem item : group.getItems()) {
                if (item.getPath().equals(file.getPath()) && item.getExtra() != null) {
                    item.getExtra().setSelected(selected);
                    break;
                }
            }
        }
        selectionChanged();
    }

    /**
     * Picks or unpicks every file of a group.
     */
    public final void setGroupSelected(int groupId, boolean selected) {
        for (FileGroupItem group : itemList) {
            if (group.getId() == groupId) {
                setSelected(group.getItems(), selected);
            }
        }
        selectionChanged();
    }

    /**
     * Unpicks everything when every file is picked; picks everything otherwise.
     */
    public final void toggleSelectAll() {
        boolean selected = !areAllSelected();
        for (FileGroupItem group : itemList) {
            setSelected(group.getItems(), selected);
        }
        selectionChanged();
    }

    private static void setSelected(List<FileItem> files, boolean selected) {
        for (FileItem item : files) {
            if (item.getExtra() != null) {
                item.getExtra().setSelected(selected);
            }
        }
    }

    /**
     * Hands the changed groups to the list again and recomputes the picked size.
     */
    private void selectionChanged() {
        mutableItems.setValue(itemList);
        long size = 0L;
        for (FileItem item : getSelectedFiles()) {
            size += item.getSize();
        }
        selectedSize.setValue(size);
    }

    /**
     * True when there are files and every one is picked.
     */
    public final boolean areAllSelected() {
        if (itemList.isEmpty()) {
            return false;
        }
        for (FileGroupItem group : itemList) {
            if (!group.areAllItemsSelected()) {
                return false;
            }
        }
        return true;
    }

    public final List<FileItem> getSelectedFiles() {
        List<FileItem> selected = new ArrayList<>();
        for (FileGroupItem group : itemList) {
            for (FileItem item : group.getItems()) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    public final int getFileCount() {
        int count = 0;
        for (FileGroupItem group : itemList) {
            count += group.getItems().size();
        }
        return count;
    }

    public final long getTotalSize() {
        long size = 0L;
        for (FileGroupItem group : itemList) {
            for (FileItem item : group.getItems()) {
                size += item.getSize();
            }
        }
        return size;
    }

    /**
     * Whether to ask before deleting; the confirm dialog's "don't ask again" turns it off.
     */
    public final boolean isDeleteDialogEnabled() {
        return sharedPreferencesHelper.getDeleteBigFileDialog().get();
    }

    public final void disableDeleteDialog() {
        sharedPreferencesHelper.getDeleteBigFileDialog().set(false);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
