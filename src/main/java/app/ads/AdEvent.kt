/*
 * ReportEvent keeps the eventId, and the remaining fields describe the ad. adError defaults to an
 * empty string when the caller gives none, and EVENT_AD_PAID with ACTION_PAID are the id and
 * action of a paid event.
 */
package app.ads

/**
 * An ad event for EventReporter.report: which ad (unit, platform, type, placement) did what
 * (action), with the value it earned or the error it met.
 */
class AdEvent(
    eventId: String,
    val adId: String,
    val adPlatform: String,
    val adType: String,
    val adValue: Double,
    val adAction: String,
    val adCurrency: String,
    val adLocation: String,
    val adError: String = ""
) : ReportEvent(eventId) {
    companion object {
        const val EVENT_AD_PAID = "10004"
        const val ACTION_PAID = "paid"
    }
}
