/*
 * Builds the file lists offered for quick cleaning. Each loader reads one shared scan of device
 * media, picks files either by path prefixes stored in the database or by file name, and publishes
 * them through its own LiveData. addCategory gathers categories and publishes them, sorted by id,
 * once four are present. Selection flags live on the file items inside those categories, and every
 * change reposts the same list and recomputes the selected total. A forced analyseInternalStorage
 * rescans and drops the cached media list before it starts all four loaders.
 */
package net.ralrilor.cleaner.fast_clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import id.FileItem

import java.io.File
import java.util.PriorityQueue
import java.util.stream.Collectors

import net.ralrilor.cleaner.ContextProvider
import net.ralrilor.cleaner.file.database.AppDatabase
import net.ralrilor.cleaner.file.database.PathPreferences

import app.cleaner.PreferencesHelper

import gd.StorageScanner
import jd.PathConfig

import app.media.MediaFetcher

class FastCleanViewModel
constructor(
    private val sharedPreferencesHelper: PreferencesHelper,
    private val fileRepository: StorageScanner
) : BaseViewModel() {

    // Media list loaded by whichever loader finds it null first. Every loader and queryFiles
    // filter these same FileItem objects, so type changes made through one list show in the
    // others.
    private var cachedFiles: ArrayList<FileItem>? = null

    // app cache
    private val _appCache = MutableLiveData<ArrayList<FileItem>>()
    val appCache: LiveData<ArrayList<FileItem>> = _appCache

    // residual files
    private val _residualFiles = MutableLiveData<List<FileItem>>()
    private val residualFiles: LiveData<List<FileItem>> = _residualFiles

    // apks
    private val _apks = MutableLiveData<ArrayList<FileItem>>()
    private val apks: LiveData<ArrayList<FileItem>> = _apks

    // ad spam
    private val _adFiles = MutableLiveData<ArrayList<FileItem>>()
    private val adFiles: LiveData<ArrayList<FileItem>> = _adFiles

    // all category list
    private val _categories = MutableLiveData<ArrayList<FileGroupItem>>()
    private val categories: LiveData<ArrayList<FileGroupItem>> = _categories

    // total file size
    private val _totalSize = MutableLiveData(0L)

    // Collects categories from addCategory. It is never cleared here, so only the fourth add
    // publishes.
    private var categoryList: ArrayList<FileGroupItem>? = arrayListOf()

    /**
     * get all categories
     */
    fun buildCategories(): ArrayList<FileGroupItem> {
        // Local list that shadows the categoryList field. This builder leaves both the field and
        // the LiveData untouched.
        val categoryList = arrayListOf<FileGroupItem>()

        categoryList.add(
            FileGroupItem(
                0,
                "App Cache",
                0L,
                arrayListOf<FileItem>(),
                false
            )
        )
        categoryList.add(
            FileGroupItem(
                1,
                "Residual Files",
                0L,
                arrayListOf<FileItem>(),
                false
            )
        )
        categoryList.add(
            FileGroupItem(
                2,
                "Ad Spam",
                0L,
                arrayListOf<FileItem>(),
                false
            )
        )
        categoryList.add(
            FileGroupItem(
                0,
                "Apk Residual",
                0L,
                arrayListOf<FileItem>(),
                false
            )
        )

        return categoryList
    }

    /**
     * Get All Categories
     */
    fun getCategories(): LiveData<ArrayList<FileGroupItem>> = categories

    /**
     * query files with filters
     *
     * @param sortedBy
     * @param filters path prefixes to match; empty matches all files
     * @param maxSize
     */
    private fun queryFiles(
        sortedBy: Comparator<FileItem>,
        filters: List<String>,
        maxSize: Int,
    ): ArrayList<FileItem> {
        // The queue's head is the lowest-ranked kept item under sortedBy. Java's PriorityQueue
        // rejects an initial capacity below one, so maxSize must be at least 1. Example with
        // ascending size, maxSize 3 and sizes 5, 1, 9, 4: the queue holds 1, 5 and 9, then 4
        // outranks the head 1, which is removed, leaving 4, 5 and 9. Draining gives 4, 5, 9, and
        // the reverse returns 9, 5, 4.
        val sortedFiles =
            PriorityQueue(maxSize, sortedBy)
        // The first scan is cached and shared by every loader, so later calls reuse that file list
        // until a forced analyseInternalStorage drops it.
        if (cachedFiles == null) {
            cachedFiles = MediaFetcher.loader.loadMedia(ContextProvider.appContext)
        }
        cachedFiles?.let {
            // A file passes if its path starts with any prefix, ignoring case. An empty prefix
            // list lets every file through.
            for (item in it.filter { file ->
                filters.isEmpty() || filters.stream().anyMatch { pathPref ->
                    file.path.startsWith(pathPref, ignoreCase = true)
                }
            }) {
                // This is size >= maxSize: an item that ranks above the head replaces it, any other
                // is skipped, so the queue keeps the maxSize highest-ranked items.
                if (sortedFiles.isNotEmpty() && sortedFiles.size > maxSize - 1) {
                    // Ties with the head are skipped, so among equal ranks the file added earlier
                    // stays.
                    if (sortedBy.compare(item, sortedFiles.peek()) <= 0) continue
                    sortedFiles.remove()
                }
                sortedFiles.add(item)
            }
        }
        val result = arrayListOf<FileItem>()
        while (sortedFiles.isNotEmpty()) {
            result.add(sortedFiles.remove())
        }
        // Draining yields the lowest rank first, and reversing puts the highest-ranked first.
        result.reverse()
        return ArrayList(result.toList())
    }


    /**
     * Fetch Residual Files from storage
     */
    fun loadResidualFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            val pathDao = AppDatabase.getInstance(ContextProvider.appContext)
                .getPathPreferencesDao()
            val residualPathPreferences =
                pathDao.getByType(PathConfig.FEATURE_RESIDUAL)
            val downloadPathPreferences =
                pathDao.getByType(PathConfig.FEATURE_CACHE)

            // Negating the date order ranks older files higher, so queryFiles keeps the 100 oldest
            // matches, oldest first.
            val wpComparator =
                Comparator<FileItem> { o1, o2 ->
                    o1.lastModified.compareTo(o2.lastModified) * -1
                }
            val list = residualPathPreferences.stream()
                .map { it.path }
                .collect(Collectors.toList())
            // With no residual paths stored, the empty list makes queryFiles pick from every
            // cached file.
            val residualList = queryFiles(
                wpComparator,
                list,
                100
            )
            val appWpComparator =
                Comparator<FileItem> { o1, o2 ->
                    o1.lastModified.compareTo(o2.lastModified) * -1
                }

            val preferencesList =
                downloadPathPreferences.stream()
                    .map { it.path }
                    .collect(Collectors.toList())
            val downloadFiles = queryFiles(
                appWpComparator,
                preferencesList,
                100
            )

            // Files under both a residual prefix and a cache prefix appear twice here. Duplicates
            // are removed only when selections are read.
            residualList.addAll(downloadFiles)

            _residualFiles.postValue(
                residualList.filter {
                    // Empty files and APKs are dropped after the two top-100 picks, so fewer than
                    // 200 items may remain.
                    it.size > 0L && !isApkFile(
                        it
                    )
                }.map {
                    // This tag is written onto the shared cached item, so the same file published
                    // by another loader carries whichever type was set last.
                    it.extra?.type = 7
                    it
                }.toMutableList()
            )
        }
    }

    /**
     * Get Residual Files
     */
    fun getResidualFiles(): LiveData<List<FileItem>> = residualFiles

    /**
     * get selected files
     */
    fun getSelectedFiles(): List<FileItem> {
        val selectedFiles = mutableListOf<FileItem>()
        // Returns an empty list before categories are published, because the null value skips the
        // loop.
        _categories.value?.forEach { category ->
            val categorySelectedItems =
                category.items.filter { it.extra?.isSelected == true }
            for (selectedItem in categorySelectedItems) {
                selectedFiles += selectedItem
            }
        }
        // A file listed in two categories (app cache files are also residual) counts once.
        return selectedFiles.distinctBy { it.path }
    }

    /**
     * get total sizes of selected files
     */
    fun getTotalSize(): LiveData<Long> = _totalSize

    /**
     * init and load cleaning path preferences
     */
    fun initAndFetchPathPreferences(): LiveData<List<PathPreferences>> =
        liveData(
            viewModelScope.coroutineContext + Dispatchers.Default,
        ) { emit(fileRepository.loadPathPreferences()) }

    // Turns off the delete confirmation flag that isDeleteDialogEnabled reads.
    fun disableDeleteDialog() {
        sharedPreferencesHelper.deleteFastCleanDialog.set(false)
    }

    fun isDeleteDialogEnabled(): Boolean {
        return sharedPreferencesHelper.deleteFastCleanDialog.get()
    }

    /**
     * Set state to selected file
     *
     * @param categoryId
     * @param file
     * @param state
     */
    fun setFileSelected(categoryId: Int, file: FileItem, state: Boolean) {
        // The !! throws until categories have been published, so selection calls must come after
        // the fourth addCategory.
        val categories = _categories.value!!
        val categoryItem = categories.find { it.id == categoryId }
        categoryItem?.let {
            it.items.find { item -> item.path == file.path }?.extra
                ?.isSelected = state
        }
        // The list is changed in place, so updateTotalSize sees the new flags before this post
        // reaches observers.
        _categories.postValue(categories)

        updateTotalSize()
    }

    /**
     * Set state to all child element inside category
     *
     * @param categoryId
     * @param state
     */
    fun setCategorySelected(categoryId: Int, state: Boolean) {
        val categories = _categories.value!!
        val categoryItem =
            categories.find { it.id == categoryId }

        // Items without extra data hold no selection and never count toward the total.
        categoryItem?.items?.forEach {
            it.extra?.isSelected = state
        }

        _categories.postValue(categories)

        updateTotalSize()
    }

    /**
     * do scan analyze on internal storage
     *
     * @param force
     */
    fun analyseInternalStorage(force: Boolean) {
        // Only the scan, and on force the drop of the cached file list, run before the loaders.
        // Each loader starts its own coroutine, so the four run concurrently and finish in any
        // order.
        viewModelScope.launch(Dispatchers.IO) {
            fileRepository.scanStorage(force)
            if (force) {
                // Cleared after the scan so that the loaders started below load a fresh media
                // list.
                cachedFiles = null
            }
            loadApks()
            loadResidualFiles()
            loadAdFiles()
            loadAppCache()
        }
    }

    private fun isCacheFile(file: File): Boolean {
        // The whole name must match, so this acts as a case-insensitive prefix test: Cache_01.tmp
        // passes and mycache.tmp does not. Directories and paths that no longer exist fail the
        // isFile check.
        val cacheRegex = Regex("(?i)(ads|admob|cache|temp).*")
        if (file.isFile && cacheRegex.matches(file.name)) {
            return true
        }
        return false
    }

    private fun isApkFile(file: FileItem): Boolean {
        // The suffix tests are case-sensitive. .xapk needs its own test because its last four
        // characters are not .apk.
        return (file.path.endsWith(".apk") && file.name != "base.apk")
                || file.path.endsWith(".xapk")
                || file.path.endsWith(".apk.1")
    }

    private fun updateTotalSize() {
        val total =
            getSelectedFiles().sumOf { item -> item.size }
        // Sums sizes after getSelectedFiles has dropped repeated paths.
        _totalSize.postValue(total)
    }

    /**
     * add new category for cleaning
     *
     * @param id
     * @param name
     * @param items
     */
    fun addCategory(
        id: Int,
        name: String,
        items: MutableList<FileItem>
    ) {
        // An empty category gets one placeholder item, so every published category has at least
        // one entry.
        if (items.isEmpty()) {
            items += FileItem.empty()
        }
        categoryList?.add(
            FileGroupItem(
                id,
                name,
                items.sumOf { it.size },
                items.sortedByDescending { it.size }
            )
        )

        // Publishing happens only when the count is exactly four. Sorting by id keeps the order
        // independent of the order of addCategory calls.
        if (categoryList != null && categoryList?.size == 4) {
            categoryList?.sortBy { it.id }
            _categories.postValue(categoryList)
        }
    }

    /**
     * get total category sizes
     */
    fun getTotalCategorySize(): Long {
        // Unlike getSelectedFiles, this counts a file listed in two categories twice. The !!
        // throws before categories are published.
        val sumOf = _categories.value!!.sumOf { file -> file.items.sumOf { item -> item.size } }
        return sumOf
    }

    /**
     * do scan analyze to look for ad spam
     */
    fun loadAdFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            if (cachedFiles == null) {
                cachedFiles = MediaFetcher.loader.loadMedia(ContextProvider.appContext)
            }
            cachedFiles?.let {
                // Ad spam is chosen by file name alone across the whole cached list, not by stored
                // path prefixes.
                _adFiles.postValue(
                    ArrayList(
                        it.filter { file -> isCacheFile(File(file.path)) }
                            .map { item ->
                                item.extra?.type = 6
                                item
                            }
                    )
                )
            }
        }
    }

    /**
     * get All detected Ad Spam type files
     */
    fun getAdFiles(): LiveData<ArrayList<FileItem>> = adFiles

    /**
     * get all detected apk files inside storage
     */
    fun getApks(): LiveData<ArrayList<FileItem>> = apks

    /**
     * load all apk files
     */
    fun loadApks() {
        viewModelScope.launch(Dispatchers.IO) {
            if (cachedFiles == null) {
                cachedFiles = MediaFetcher.loader.loadMedia(ContextProvider.appContext)
            }
            cachedFiles?.let {
                // APK files are picked from every cached path, whatever path preferences are
                // stored.
                val filteredFiles =
                    it.filter { file -> isApkFile(file) }
                _apks.postValue(ArrayList(filteredFiles.map { item ->
                    item.extra?.type = 5
                    item
                }))
            }
        }
    }

    /**
     * load all detected cache files
     */
    fun loadAppCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // Ascending size ranks larger files higher, so queryFiles returns the 100 largest
            // files under cache paths, largest first.
            val cwpComparator =
                Comparator<FileItem> { o1, o2 ->
                    o1.size
                        .compareTo(o2.size)
                }
            val cPaths = AppDatabase.getInstance(ContextProvider.appContext)
                .getPathPreferencesDao()
                .getByType(PathConfig.FEATURE_CACHE)
                .stream()
                .map { it.path }
                .collect(Collectors.toList())
            val source = queryFiles(
                cwpComparator,
                cPaths,
                100
            )
            // The 2 MiB cap and the empty-file check run after the top-100 pick, so only files
            // among those 100 largest can appear.
            _appCache.postValue(
                ArrayList(
                    source.filter { it.size > 0L && it.size < 2_097_152L }
                )
            )
        }
    }
}
