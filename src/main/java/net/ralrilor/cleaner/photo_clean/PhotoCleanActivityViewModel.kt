/*
 * Sorts the device's images into similar, duplicate and screenshot categories and tracks which
 * photos the user has selected. loadPhotos loads the images once. It hands them to ImageComparator
 * on an IO coroutine for the similar and duplicate groupings, and picks screenshots by bucket
 * name. Each category exposes a ScanResult state, a group list and an all-selected flag through
 * LiveData. Selection lives in mutable isSelected flags on the shared PhotoInfo objects, so
 * selection calls change them in place and repost the same list. getSelectedPhotos and
 * updateTotalSize then read those lists.
 */
package net.ralrilor.cleaner.photo_clean

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import compare.ImageComparator
import id.FileItem
import gallery.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import photos.PhotoCategory
import photos.PhotoGroup
import photos.PhotoInfo
import photos.ScanResult
import app.cleaner.PreferencesHelper

class PhotoCleanActivityViewModel(
    private val context: Context,
    private val sharedPreferencesHelper: PreferencesHelper
) : BaseViewModel() {

    /**
     * Holds the sum of the three categories' group sizes. Only updateTotalSize writes it, and
     * getTotalSize exposes it.
     */
    private val totalSize = MutableLiveData(0L)
    /**
     * Non-null while a loadPhotos coroutine runs, so repeated calls during a load return early.
     * The finally block clears it, including after a failure.
     */
    private var fetchJob: Job? = null

    /**
     * Besides the duplicate result, this also carries the Loading and Error states of the whole
     * load, since loadPhotos reports progress only through the duplicate category.
     */
    private val duplicateState = MutableLiveData<ScanResult>()
    val duplicateStateLive: LiveData<ScanResult> = duplicateState

    /**
     * Starts as an empty list rather than null, so the non-null assertions in applyPhotoSelection
     * and getSelectedPhotos hold before any scan finishes; the other two group lists start the
     * same way.
     */
    private val duplicateGroups = MutableLiveData<List<PhotoGroup>>(mutableListOf())
    val duplicateGroupsLive: LiveData<List<PhotoGroup>> = duplicateGroups

    /**
     * True when every photo in every duplicate group is selected. updateSelectAllState and
     * toggleSelectAll update it, and the similar and screenshot flags follow the same rule.
     */
    private val duplicateAllSelected = MutableLiveData(false)
    private val duplicateAllSelectedLive: LiveData<Boolean> = duplicateAllSelected

    private val similarState = MutableLiveData<ScanResult>()
    val similarStateLive: LiveData<ScanResult> = similarState

    private val similarGroups = MutableLiveData<List<PhotoGroup>>(mutableListOf())
    val similarGroupsLive: LiveData<List<PhotoGroup>> = similarGroups

    private val similarAllSelected = MutableLiveData(false)
    private val similarAllSelectedLive: LiveData<Boolean> = similarAllSelected

    private val screenShotState = MutableLiveData<ScanResult>()
    val screenShotStateLive: LiveData<ScanResult> = screenShotState

    private val screenShotGroups = MutableLiveData<List<PhotoGroup>>(mutableListOf())
    val screenShotGroupsLive: LiveData<List<PhotoGroup>> = screenShotGroups

    private val screenShotAllSelected = MutableLiveData(false)
    private val screenShotAllSelectedLive: LiveData<Boolean> = screenShotAllSelected

    /**
     * addScreenShots, the end of computeGroups' background work and loadPhotos each post the
     * current value plus one.
     */
    private val screenShotCount = MutableLiveData(0)
    private val screenShotCountLive: LiveData<Int> = screenShotCount

    /**
     * Runs in its own viewModelScope coroutine on the IO dispatcher, so the caller returns at once
     * and results are published with postValue from the background thread.
     */
    private fun computeGroups(photoItems: List<PhotoInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The boolean passed to ImageComparator is true for this similar pass and false for
            // the duplicate pass below.
            val groupsSimilarPhoto = ImageComparator.groupPhotos(context, photoItems, true)

            // Groups with one photo are dropped, and the state gets the kept groups' photos
            // flattened: groups of sizes 3, 1 and 2 give two groups and a five-photo result.
            similarGroups.postValue(groupsSimilarPhoto.filter { it.photos.size > 1 })
            similarState.postValue(
                ScanResult.Success(PhotoCategory.SIMILAR,
                    groupsSimilarPhoto.filter { it.photos.size > 1 }.map { it.photos }.flatten()
                )
            )

            val groupsDuplicate = ImageComparator.groupPhotos(context, photoItems, false)

            duplicateGroups.postValue(groupsDuplicate.filter { it.photos.size > 1 })
            duplicateState.postValue(
                ScanResult.Success(PhotoCategory.DUPLICATE,
                    groupsDuplicate.filter { it.photos.size > 1 }.map { it.photos }.flatten()
                )
            )
            // Posted only after both grouping passes have finished.
            screenShotCount.postValue(screenShotCount.value?.plus(1))
        }
    }

    /**
     * Runs on the main thread inside loadPhotos' coroutine, which is why it can assign value
     * directly instead of posting.
     */
    private fun addScreenShots(photoItems: List<PhotoInfo>) {
        val screenShotItems = photoItems.filter { it.bucketName == "Screenshots" }

        screenShotState.value =
            ScanResult.Success(PhotoCategory.SCREEN_SHOT, screenShotItems)
        // Always a single group, even when no photo is in the Screenshots bucket; in that case the
        // group holds an empty list.
        screenShotGroups.value =
            listOf(
                PhotoGroup(
                    "Screenshots",
                    photoItems.filter { it.bucketName == "Screenshots" }
                )
            )
        screenShotCount.postValue(screenShotCount.value?.plus(1))
    }

    /**
     * Posts true only when the group list is non-null and every photo is selected. Because all on
     * an empty list is true, a category with no groups reports all selected.
     */
    private fun updateSelectAllState(type: PhotoCategory) {
        when (type) {
            PhotoCategory.DUPLICATE -> {
                duplicateAllSelected.postValue(
                    duplicateGroups.value?.all { it.photos.all { it.isSelected } } == true
                )
            }
            PhotoCategory.SIMILAR -> {
                similarAllSelected.postValue(
                    similarGroups.value?.all { it.photos.all { it.isSelected } } == true
                )
            }
            PhotoCategory.SCREEN_SHOT -> {
                screenShotAllSelected.postValue(
                    screenShotGroups.value?.all { it.photos.all { it.isSelected } } == true
                )
            }
        }
    }

    /**
     * toggle 为 true 时切换选中状态，否则统一设为 selected
     */
    fun applyPhotoSelection(
        photos: List<PhotoInfo>,
        type: PhotoCategory,
        toggle: Boolean = true,
        selected: Boolean = false
    ) {
        // Photos are matched with contains, so PhotoInfo equality decides which items change.
        val groupsLive = when (type) {
            PhotoCategory.DUPLICATE -> duplicateGroups
            PhotoCategory.SIMILAR -> similarGroups
            PhotoCategory.SCREEN_SHOT -> screenShotGroups
        }
        // The same list and PhotoInfo objects are changed in place and reposted, so observers are
        // notified even though no new list is built.
        val newGroups = groupsLive.value!!
        newGroups.forEach {
            it.photos.forEach {
                if (photos.contains(it)) {
                    it.isSelected = if (toggle) !it.isSelected else selected
                }
            }
        }
        groupsLive.postValue(newGroups)
        // Sees the new flags at once, because they were set on the shared objects, not on a posted
        // copy.
        updateSelectAllState(type)
    }

    /**
     * Sets rather than toggles: toggle false applies selected to each listed photo.
     */
    fun markPhotos(photos: List<PhotoInfo>, type: PhotoCategory) {
        applyPhotoSelection(photos, type, false, true)
    }

    /**
     * Clears selection on the listed photos and leaves all others unchanged.
     */
    fun unmarkPhotos(photos: List<PhotoInfo>, type: PhotoCategory) {
        applyPhotoSelection(photos, type, false, false)
    }

    /**
     * A missing list counts as zero, so group totals of 100, 0 and 50 give 150. The value is set
     * directly, so this must run on the main thread.
     */
    fun updateTotalSize() {
        val totalSize =
            (duplicateGroups.value?.sumOf { it.totalSize } ?: 0) + (similarGroups.value?.sumOf { it.totalSize }
                ?: 0) + (screenShotGroups.value?.sumOf { it.totalSize } ?: 0)
        this.totalSize.value = totalSize
    }

    /**
     * Loads the images, then starts the background grouping and fills in the screenshots. A
     * failure becomes an Error on the duplicate state.
     */
    fun loadPhotos() {
        if (fetchJob != null) return
        duplicateState.value = ScanResult.Loading(PhotoCategory.DUPLICATE)
        fetchJob = viewModelScope.launch {
            try {
                val photoItems = ImageLoader.loadImages(context)
                // Returns as soon as the IO coroutine is launched, so the catch and finally here
                // cover only image loading and screenshot filling, and fetchJob is cleared before
                // grouping completes.
                computeGroups(photoItems)
                addScreenShots(photoItems)
                screenShotCount.postValue(screenShotCount.value?.plus(1))
            } catch (e: Exception) {
                duplicateState.value = ScanResult.Error(PhotoCategory.DUPLICATE, e)
            } finally {
                fetchJob = null
            }
        }
    }

    /**
     * Flattens a category's selected photos, in group order, into FileItems. Name, path and size
     * come from the photo; the other arguments are fixed values.
     */
    fun getSelectedPhotos(type: PhotoCategory): List<FileItem> {
        val groups = when (type) {
            PhotoCategory.DUPLICATE -> duplicateGroups
            PhotoCategory.SIMILAR -> similarGroups
            PhotoCategory.SCREEN_SHOT -> screenShotGroups
        }.value!!
        // An empty group list gives an empty result, while a null value would already have thrown
        // at the assertion above.
        if (groups.isEmpty()) return emptyList()
        val selectedPhotos = groups.map { it.photos }.flatten().filter { it.isSelected }
        return selectedPhotos.map {
            FileItem(
                it.name,
                it.path,
                0L,
                it.size,
                false,
                "",
                FileItem.CheckState(3, null, null, null, null, null, true)
            )
        }
    }

    fun getTotalSize(): LiveData<Long> {
        return totalSize
    }

    fun getDuplicateAllSelected(): LiveData<Boolean> = duplicateAllSelectedLive

    fun getScreenShotAllSelected(): LiveData<Boolean> = screenShotAllSelectedLive

    fun getSimilarAllSelected(): LiveData<Boolean> = similarAllSelectedLive

    /**
     * Because newState is value == false, false becomes true, true becomes false and a null flag
     * becomes false. The flag is posted directly rather than recomputed by updateSelectAllState.
     */
    fun toggleSelectAll(type: PhotoCategory) {
        when (type) {
            PhotoCategory.DUPLICATE -> {
                val newState = duplicateAllSelected.value == false
                duplicateGroups.value?.forEach { it.photos.forEach { it.isSelected = newState } }
                duplicateGroups.postValue(duplicateGroups.value)
                duplicateAllSelected.postValue(newState)
            }

            PhotoCategory.SIMILAR -> {
                val newState = similarAllSelected.value == false
                similarGroups.value?.forEach { it.photos.forEach { it.isSelected = newState } }
                similarGroups.postValue(similarGroups.value)
                similarAllSelected.postValue(newState)
            }

            PhotoCategory.SCREEN_SHOT -> {
                val newState = screenShotAllSelected.value == false
                screenShotGroups.value?.forEach { it.photos.forEach { it.isSelected = newState } }
                screenShotGroups.postValue(screenShotGroups.value)
                screenShotAllSelected.postValue(newState)
            }
        }
    }

    /**
     * 获取是否显示照片删除弹窗的偏好设置
     */
    fun shouldShowDeletePhotoDialog(): Boolean {
        return sharedPreferencesHelper.deletePhotoDialog.get()
    }

    /**
     * 禁用照片删除弹窗
     */
    fun disableDeletePhotoDialog() {
        // After this call, shouldShowDeletePhotoDialog returns false, since it reads the same
        // preference.
        sharedPreferencesHelper.deletePhotoDialog.set(false)
    }

    companion object
}
