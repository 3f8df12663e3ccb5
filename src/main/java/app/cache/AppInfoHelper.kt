/*
 * Reads per-app figures from the platform's package and storage services and turns them into
 * display values. Size queries go through StorageStatsManager for the app's uid and storage
 * volume, falling back to the size of the installed APK file when that query throws. Labels and
 * icons come from PackageManager with their own fallbacks. Every function lives on the companion,
 * so callers need no instance, and no state is shared between calls.
 */
package app.cache

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import java.io.File
import java.text.StringCharacterIterator

class AppInfoHelper {
    companion object {
        /** The helper as its Java and Kotlin callers name it: AppInfoHelper.instance. */
        @JvmField
        val instance: Companion = this

        /**
         * Looks up the ApplicationInfo by package name, then queries stats for its volume and uid.
         * With cacheOnly true only cache bytes are returned; otherwise cache, data and app bytes
         * are summed, e.g. 2 MB + 5 MB + 40 MB gives 47 MB. Any exception in the lookup or the
         * query yields the APK size instead.
         */
        suspend fun getCacheSize(context: Context, manager : PackageManager, packageName: String, cacheOnly: Boolean): Long {
            val statsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            return try {
                val info: ApplicationInfo
                info = context.packageManager.getApplicationInfo(packageName, 0)
                val storageStats = statsManager.queryStatsForUid(info.storageUuid, info.uid)
                if (cacheOnly) storageStats.cacheBytes
                else storageStats.cacheBytes + storageStats.dataBytes + storageStats.appBytes
            }catch (ex : Exception) {
                // Fall back to the APK size when storage stats are unavailable
                val apkSize = getApkSize(manager, packageName)
                apkSize
            }
        }

        /**
         * Works like getCacheSize but takes an ApplicationInfo the caller already holds, skipping
         * the name lookup.
         */
        suspend fun getCacheSizeFromInfo(context: Context, manager : PackageManager, info: ApplicationInfo, cacheOnly: Boolean): Long {
            val statsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            return try {
                val storageStats = statsManager.queryStatsForUid(info.storageUuid, info.uid)
                if (cacheOnly) storageStats.cacheBytes
                else storageStats.cacheBytes + storageStats.dataBytes + storageStats.appBytes
            }catch (ex : Exception) {
                val apkSize = getApkSize(manager, info.packageName)
                apkSize
            }
        }

        /**
         * Returns the length of the public APK path, or 0 when the package cannot be resolved.
         */
        private fun getApkSize(manager : PackageManager, packageName: String): Long {
            return try {
                val info: ApplicationInfo =
                    manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                File(info.publicSourceDir).length()
            } catch (ex: java.lang.Exception) {
                0L
            }
        }

        /**
         * Scales with SI prefixes of 1000. For 2,500,000 the loop divides once to 2500 and moves
         * to M, printing 2.5 MB; 1500 skips the loop and prints 1.5 kB.
         */
        fun formatSize(bytes: Long): String? {
            var value = bytes
            if (-1000L < value && value < 1000L) return "$value B"
            val prefixes = StringCharacterIterator("kMGTPE")
            // Scale down by 1000 until the value fits the current SI prefix
            while (value <= -999950L || value >= 999950L) {
                value /= 1000
                prefixes.next()
            }
            return String.format("%.1f %cB", value / 1000.0, prefixes.current())
        }

        fun getAppIcon(context: Context,packageName: String): Drawable? {
            return try {
                context.packageManager.getApplicationIcon(packageName)
            }catch (ex : Exception) {
                null
            }
        }

        /**
         * Tries the localized label resource first, then the non-localized label, then the package
         * name, so the result is never null. Lookup failures are swallowed and fall through to the
         * next source.
         */
        fun getAppLabel(context: Context, applicationInfo: ApplicationInfo): String {
            val pm: PackageManager? = context.packageManager
            var applicationName: String? = null
            if (pm != null) {
                try {
                    val resources: Resources = pm.getResourcesForApplication(applicationInfo)
                    var labelRes: Int = applicationInfo.labelRes
                    if (labelRes != 0) {
                        try {
                            applicationName = resources.getString(labelRes)
                        } catch (e: Resources.NotFoundException) {
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            if (applicationName == null) {
                val nonLocalizedLabel: CharSequence? = applicationInfo.nonLocalizedLabel
                applicationName = if (nonLocalizedLabel != null) nonLocalizedLabel.toString()
                else applicationInfo.packageName

            }
            return applicationName
        }
    }


}
