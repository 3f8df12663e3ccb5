/*
 * Finds the device's internal storage directory and its label by walking the volumes that
 * StorageManager reports. For each volume, a private helper reads the hidden mPath field by
 * reflection to get the volume's root path. The first volume that is mounted, even read-only,
 * decides the result. Every failure ends in a RuntimeException and nothing is returned as null.
 */
package app.cleaner

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.adolfodeveloper.deepcleaner.R
import java.io.File
import java.lang.reflect.Field

class PrimaryStorage {
    companion object {
        @TargetApi(Build.VERSION_CODES.N)
        private fun getVolumeFile(volume: StorageVolume): File {
            return try {
                // Reflection on the non-public mPath field; a missing field, denied access or a
                // null or non-File value is wrapped in a RuntimeException, which the caller's
                // catch-all wraps again.
                val mPathField: Field = StorageVolume::class.java.getDeclaredField("mPath")
                mPathField.isAccessible = true
                val ob: Any? = mPathField.get(volume)
                ob as File
            } catch (ex: Exception){
                throw RuntimeException(ex);
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun findInternalStorage(context: Context): StorageDirectory {
            val dirs: MutableList<String> = ArrayList()
            val storageManager = context.getSystemService(StorageManager::class.java)!!
            val volumeList = storageManager.getStorageVolumes()
            // 遍历所有存储设备
            for (volume in volumeList) {
                try {
                    // 检查存储设备是否已挂载
                    if (volume.state.equals(Environment.MEDIA_MOUNTED, ignoreCase = true) ||
                        volume.state.equals(Environment.MEDIA_MOUNTED_READ_ONLY, ignoreCase = true)
                    ) {
                        // 获取存储设备的路径
                        val file: File = getVolumeFile(volume)
                        // 获取存储设备的描述
                        val desc: String = volume.getDescription(context)
                        // 检查是否是内部共享存储
                        if ("Internal shared storage".equals(desc, ignoreCase = true)) {
                            // 返回内部共享存储路径
                            val string = context.getResources().getString(R.string.internal_storage)
                            // An exact, case-insensitive match on that English description swaps
                            // the volume's own text for the app's localized internal_storage
                            // label.
                            return StorageDirectory(file.getPath(), string)
                        }
                        // 检查是否是非可移除的存储设备（通常是内部存储）
                        if (!volume.isRemovable) {
                            // A non-removable volume keeps its reflected path and uses its own
                            // description as the label.
                            return StorageDirectory(file.getPath(), desc)
                        }
                        // A removable volume gets the fixed /storage/emulated/0 path rather than
                        // its reflected path, but keeps its own description.
                        return StorageDirectory("/storage/emulated/0", desc)
                    }
                } catch (e: SecurityException) {
                    // The three catches are ordered from specific to general, so each failure gets
                    // its own message; the original exception is kept only through its message
                    // text.
                    throw RuntimeException("Insufficient permissions to access the storage volume: ${e.message}")
                } catch (e: IllegalArgumentException) {
                    throw RuntimeException("An invalid parameter was encountered while fetching the storage volume: ${e.message}")
                } catch (e: Exception) {
                    throw RuntimeException("An error occurred while acquiring the storage volume: ${e.message}")
                }
            }
            // 如果没有找到内部存储，抛出异常并列出所有存储设备
            val volumelist = storageManager.getStorageVolumes()
            // Reached only when the volume list is empty or no volume is mounted; the message
            // lists each volume's toString output.
            throw RuntimeException("未能获取内部存储，所有可用存储: ${volumelist.joinToString()}")
        }
    }
}
