/*
 * Lists the device's installed apps other than system apps and this app itself, with their cache
 * sizes, and tracks which ones the user has selected. loadAppList queries the package manager on
 * the IO dispatcher, maps each app to an ApplicationCacheModel and posts the list sorted by cache
 * size, largest first. Single selections change the checked flag in place and repost the same
 * list, while select-all and deselect-all post fresh copies and update allChecked. updateCacheSize
 * then sums the checked entries into cacheSizeLiveData.
 */
package net.ralrilor.cleaner.app_namager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.cache.AppInfoHelper
import app.cache.ApplicationCacheModelMapper

import app.cleaner.PreferencesHelper

import base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import model.ApplicationCacheModel

class AppManagerViewModel(
    private val context: Context,
    private val mapper: ApplicationCacheModelMapper,
    private val sharedPreferencesHelper: PreferencesHelper,
) : BaseViewModel() {
    /**
     * Holds the current rows, always sorted by descending cache size. Every change goes through
     * postValue, so value only shows the new list after the main thread runs the posted update.
     */
    private val appListLiveData = MutableLiveData<List<ApplicationCacheModel>>()
    private val cacheSizeLiveData = MutableLiveData(0L)
    private val allChecked = MutableLiveData(false)

    fun loadAppList() {
        // The package manager query and the cache size lookups block, so they run on IO. postValue
        // is needed because this is not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val appInfos = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                .filterNot { it.isSelfOrSystemApp() }

            // 转换为数据模型
            val appItems = appInfos.map {
                val label = it.loadLabel(context.packageManager).toString()
                val size =
                    AppInfoHelper.instance.getCacheSizeFromInfo(
                        context,
                        context.packageManager,
                        it,
                        false
                    )
                // Every row starts unchecked. Sorting sizes 10, 500 and 0 gives the order 500, 10,
                // 0.
                ApplicationCacheModel(
                    label = label,
                    cacheSize = size,
                    packageName = it.packageName,
                    checked = false
                )
            }.sortedByDescending { it.cacheSize }
            appListLiveData.postValue(appItems)
        }
    }

    // 将 LiveData 暴露为不可变的接口
    val appListData: LiveData<List<ApplicationCacheModel>>
        get() = appListLiveData


    // The installed user apps, read when select-all comes before the list has loaded.
    private val packageInfoList: Collection<PackageInfo>
        get() = context.packageManager.getInstalledPackages(0).filterNot { it.applicationInfo!!.isSelfOrSystemApp() }

    fun checkAllItems() {
        // When the list is loaded, each row is copied with checked set to true. When it is not,
        // the rows are built from packageInfoList instead.
        viewModelScope.launch {
            val previousList = appListData.value
            if (previousList != null) {
                val newList = previousList.map {
                    ApplicationCacheModel(
                        label = it.label,
                        cacheSize = it.cacheSize,
                        packageName = it.packageName,
                        checked = true
                    )
                }
                appListLiveData.postValue(newList)
                allChecked.postValue(true)
            } else {
                // Builds the rows through the mapper, marks each one checked and sorts them the
                // same way as loadAppList, so the select-all screen matches a normal load.
                val appItems =
                    mapper.mapApplicationInfoListToUninstall(packageInfoList, context).onEach { it.checked = true }.sortedByDescending { it.cacheSize }
                appListLiveData.postValue(appItems)
                allChecked.postValue(true)
            }
        }
    }

    fun deselectApp(uninstallAppModel: ApplicationCacheModel) {
        // The list must already be loaded, or the !! throws. The lookup uses equals, and only the
        // first match has its flag cleared. The same list instance is posted again so observers
        // see the change.
        val currentList = appListData.value!!
        val app = currentList.find { it == uninstallAppModel }
        app?.checked = false
        appListLiveData.postValue(currentList)
    }

    /**
     * Gives an empty list when nothing is loaded or nothing is checked.
     */
    val checkedPackageNames: List<String>
        get() = appListLiveData.value?.filter { it.checked }?.map { it.packageName }?.toMutableList() ?: mutableListOf()

    fun shouldShowDeleteAppDialog(): Boolean {
        return sharedPreferencesHelper.deleteAppDialog.get()
    }

    /**
     * Excludes this app's own package and any app with the FLAG_SYSTEM bit set in its flags.
     */
    private fun ApplicationInfo.isSelfOrSystemApp(): Boolean {
        // 判断是否为系统应用或自身应用
        val isSelf = this.packageName == context.packageName
        // 系统应用
        val isSystemApp = (this.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        return isSelf || isSystemApp
    }

    fun updateCacheSize() {
        val checkedItems = appListLiveData.value
        // Posts 0 when no rows are checked and null when the list has not loaded. For example,
        // checked rows of 200 and 50 post 250.
        cacheSizeLiveData.postValue(checkedItems?.filter { it.checked }?.sumOf { it.cacheSize })
    }

    fun getCacheSizeLiveData(): LiveData<Long> {
        return cacheSizeLiveData
    }

    fun disableDeleteAppDialog() {
        // Stores false in the preference that shouldShowDeleteAppDialog reads.
        sharedPreferencesHelper.deleteAppDialog.set(false)
    }

    /**
     * Same rules as deselectApp: the list must be loaded, and the first equal row is set to
     * checked.
     */
    fun selectApp(uninstallAppModel: ApplicationCacheModel) {
        val currentList = appListData.value!!
        val app = currentList.find { it == uninstallAppModel }
        app?.checked = true
        appListLiveData.postValue(currentList)
    }

    fun toggleCheckAll() {
        // Only a true value leads to unchecking. Both false and null lead to select-all.
        val allChecked = allChecked.value
        if (allChecked == true) {
            uncheckAllItems()
        } else {
            checkAllItems()
        }

    }

    /**
     * Does the same work as checkAllItems, but the rows come out unchecked, including the rows of
     * the fallback list.
     */
    fun uncheckAllItems() {
        viewModelScope.launch {
            val previousList = appListData.value
            if (previousList != null) {
                val newList = previousList.map {
                    ApplicationCacheModel(
                        label = it.label,
                        cacheSize = it.cacheSize,
                        packageName = it.packageName,
                        checked = false
                    )
                }
                appListLiveData.postValue(newList)
                allChecked.postValue(false)
            } else {
                val appItems =
                    mapper.mapApplicationInfoListToUninstall(packageInfoList, context).sortedByDescending { it.cacheSize }
                appListLiveData.postValue(appItems)
                allChecked.postValue(false)
            }
        }
    }
}
