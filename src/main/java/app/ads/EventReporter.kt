/*
 * Builds analytics payloads and posts them as JSON to a remote events endpoint. Each report merges
 * a fixed device-and-app map with per-call fields: advertising ID, carrier, network type, event ID
 * and two timestamps. When asked, an AdEvent's details are added as one nested JSON string.
 */
package app.ads

import android.os.Build
import com.blankj.utilcode.util.NetworkUtils
import app.cleaner.logDebug
import org.json.JSONObject
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils

object EventReporter {
    /**
     * Filled once, when the object is first accessed, so the advertising ID and install referrer
     * stored here keep that moment's values, while buildParams reads the ID again on every call.
     */
    private val baseParams = mutableMapOf<String, Any>().apply {
        put("xuiwnx", "61104371")
        put("xqttlwnd", "SmartCleaner - Android")
        put("lruzktwqn", "1.1.3")
        put("decjwleq", DeviceUtils.getManufacturer())
        put("iqtkaohy", DeviceUtils.getModel())
        // Width and height joined by " * ", e.g. "1080 * 2400".
        put("kodyldldkv", "${ScreenUtils.getScreenWidth()} * ${ScreenUtils.getScreenHeight()}")
        put("skjrrxggl", "Android")
        put("fohvfvblscp", "Android ${Build.VERSION.RELEASE}")
        put("vpnbjpbjzc", AdConfigStore.instance.gaid)
        put("ykzbgngweh", AdConfigStore.instance.installRefer)
    }

    /**
     * The ad fields become a serialized string, not a nested object, so the receiver gets them as
     * one escaped string value.
     */
    private fun eventToJson(adEvent: AdEvent): String =
        buildMap {
            put("fhfignji", adEvent.adId)
            put("kpozrbeqmmzet", adEvent.adPlatform)
            put("ehelftaxbdh", adEvent.adType)
            put("hbazrvzia", adEvent.adValue)
            put("gckduplgzctyb", adEvent.adAction)
            put("yrvipi", adEvent.adCurrency)
            put("hzlngbyelcc", adEvent.adLocation)
            put("fiivfrj", adEvent.adError)
        }.let { JSONObject().apply { it.forEach { (k, v) -> put(k, v) } } }.toString()

    private fun buildParams(
        event: ReportEvent,
        includeAdData: Boolean
    ): Map<String, Any> =
        buildMap {
            put("crwlsywnre", AdConfigStore.instance.gaid)
            put("topezukqgsnla", NetworkUtils.getNetworkOperatorName())
            put("sfkhph", NetworkUtils.getNetworkType().toString())
            put("avddktzozl", event.eventId)

            // Only ad events carry the extra ad payload
            if (includeAdData) {
                // Throws ClassCastException unless the event is an AdEvent; plain ReportEvent callers
                // must pass false.
                put("kwaggxvqjnh", eventToJson(event as AdEvent))
            }

            // Local wall-clock time as text; the next key holds epoch milliseconds as a string.
            put("itbkaelsyfeo", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")))
            put("iczrbojnhpmxu", TimeUtils.getNowMills().toString())
        }

    fun reportStartup() {
        // Passes false because this is a plain ReportEvent, which would fail the AdEvent cast.
        report(ReportEvent("10003"), false)
    }

    fun report(event: ReportEvent, includeAdData: Boolean = true) {
        val jsonObject = JSONObject().apply {
            // Base keys go in first, so a per-call key with the same name would overwrite them.
            baseParams.forEach { (k, v) -> put(k, v) }
            buildParams(event, includeAdData).forEach { (k, v) -> put(k, v) }
        }

        // Both callbacks only log the event ID; nothing here retries or queues a failed post.
        AdHttpUseCase.instance.postJson(
            "https://events.example/section/bench/module/v1.2/logBook/adds",
            jsonObject,
            { logDebug("EventLogUseCase", "reportEvent ${event.eventId} success") },
            { logDebug("EventLogUseCase", "reportEvent ${event.eventId} fail") }
        )
    }
}
