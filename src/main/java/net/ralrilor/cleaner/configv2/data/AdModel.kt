/*
 * Tracks one ad's instance, revenue value, flags and callbacks by type. enable() reports the
 * instance usable only while requestedTime is at most a day old, and discards it otherwise, so a
 * requestedTime left at 0 always expires it.
 */
package net.ralrilor.cleaner.configv2.data

import app.ads.AdLoadCallback
import app.ads.AdShowCallback
import com.google.android.gms.ads.AdValue

data class AdModel(
    val type: Int = AD_TYPE_OPEN,
    var adInstance: Any? = null,
    var adValue: AdValue? = null,
    var isLoadingAd: Boolean = false,
    var isDisplaying: Boolean = false,
    var requestedTime: Long = 0,

    var requestListener: AdLoadCallback? = null,
    var displayListener: AdShowCallback? = null
) {
    private fun isExpired(): Boolean {
        // 3600000 * 24 is 86,400,000 ms, one day, and an ad exactly a day old still counts as
        // fresh.
        return (System.currentTimeMillis() - requestedTime) > 3600000 * 24
    }

    fun enable(): Boolean {
        if (isExpired()) {
            adInstance = null
            return false
        }
        return adInstance != null
    }

    fun getTypeName(): String {
        return when (type) {
            AD_TYPE_OPEN -> "Appopen"
            AD_TYPE_INTER -> "Interstitial"
            AD_TYPE_NATIVE -> "Native"
            else -> "Unknown"
        }
    }

    companion object {
        const val AD_TYPE_OPEN = 1
        const val AD_TYPE_INTER = 2
        const val AD_TYPE_NATIVE = 3
    }
}
