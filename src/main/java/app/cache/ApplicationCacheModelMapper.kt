/*
 * Builds one ApplicationCacheModel per installed package from its label and its total storage
 * size.
 */
package app.cache

import android.content.Context
import android.content.pm.PackageInfo
import model.ApplicationCacheModel

class ApplicationCacheModelMapper {

    /**
     * Processes packages one by one, suspending on each size query. Every PackageInfo must carry
     * an applicationInfo, or the !! throws. Passing false gives cache plus data plus app bytes,
     * not cache alone.
     */
    suspend fun mapApplicationInfoListToUninstall(
        cacheList: Collection<PackageInfo>,
        context: Context
    ): MutableList<ApplicationCacheModel> {
        val list = mutableListOf<ApplicationCacheModel>()
        for (packageInfo in cacheList) {
            val name = AppInfoHelper.getAppLabel(context, packageInfo.applicationInfo!!)
            val cacheSize = AppInfoHelper.getCacheSize(
                context,
                context.packageManager,
                packageInfo.packageName,
                false
            )

            list.add(
                ApplicationCacheModel(
                    name,
                    cacheSize,
                    packageInfo.packageName
                )
            )
        }
        return list
    }


}
