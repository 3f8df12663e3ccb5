/*
 * Computes internal storage usage on an IO coroutine and publishes it as StorageStats through
 * LiveData. processInternalStorageStats finds the storage directory, gets a FileProvider URI for
 * it, passes that URI to FileGrants.grant, then derives used and free bytes. A SecurityException
 * posts a stats object with 0 percent instead, and a null directory posts nothing.
 */
package net.ralrilor.cleaner.home

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cleaner.PreferencesHelper
import app.cleaner.getStorageDirectory
import base.BaseViewModel
import files.FileGrants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.StorageStats
import net.ralrilor.cleaner.ContextProvider
import net.ralrilor.cleaner.config.ConfigRepository
import java.io.File

class HomeViewModel(
    private val sharedPreferencesHelper: PreferencesHelper,
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    private val _storageStats = MutableLiveData<StorageStats>()
    /**
     * Exposes the same MutableLiveData object, so observers can also write to it.
     */
    val storageStats: MutableLiveData<StorageStats> = _storageStats


    fun processInternalStorageStats() {
        viewModelScope.launch(Dispatchers.IO) {
            val applicationContext = ContextProvider.appContext.applicationContext
            getStorageDirectory(applicationContext)?.let {
                val file = File(it.path)
                try {
                    // The authority passed here is the package name, so the app's provider
                    // declaration must use that authority.
                    val uri = FileProvider.getUriForFile(
                        ContextProvider.appContext,
                        ContextProvider.appContext.packageName,
                        file,
                    )
                    FileGrants.grant(uri, ContextProvider.appContext)
                    // Used is the bytes not available to the app; e.g. total 64 GB, usable 16 GB
                    // gives 48 GB.
                    val freeSpace = file.usableSpace
                    val usedSpace = file.totalSpace - freeSpace
                    // Multiplying before dividing keeps whole-number precision: 48 GB used of 64
                    // GB gives 75. A zero total reports 0 rather than dividing by zero.
                    val usedPercentage =
                        if (file.totalSpace != 0L) 100 * usedSpace / file.totalSpace else 0L
                    val storageStats = StorageStats(
                        storageClass = 0,
                        usedPercentage = usedPercentage,
                        appsSize = usedSpace,
                        freeSpace = freeSpace,
                    )
                    // postValue is needed because this runs off the main thread.
                    _storageStats.postValue(storageStats)
                } catch (e: SecurityException) {

                    // Only storageClass and usedPercentage are set; other fields take StorageStats
                    // defaults.
                    val storageStats = StorageStats(storageClass = 0, usedPercentage = 0)
                    _storageStats.postValue(storageStats)
                }
            }
        }
    }

}
