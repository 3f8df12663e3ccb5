/*
 * Keeps one AdMob ad per kind (app-open, interstitial, native) in a shared map of AdModel slots
 * and runs the load-then-show cycle for them. Each public loader hands a format-specific load
 * lambda to loadAd. loadAd reuses a usable slot, joins a load in flight or starts a request, then
 * stores the result and reports it through the slot's requestListener. The show methods check
 * readiness, attach full-screen and paid-event listeners and display the ad, and a shown ad is
 * removed from its slot. The placement-keyed layer maps a placement id to an ad unit through
 * AdPlacementManager, adds a one-shot timeout to loading, and adds a once-only finish signal and
 * paid-event reporting to showing.
 */
package ads

import app.ads.AdLoadCallback
import app.ads.AdShowCallback
import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.adolfodeveloper.deepcleaner.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.cleaner.hide
import app.cleaner.logDebug
import app.cleaner.show
import net.ralrilor.cleaner.configv2.data.AdModel
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.AdEvent
import app.ads.AdPlacementManager
import app.ads.EventReporter
import app.cleaner.UiExtensions
import com.google.android.gms.ads.MobileAds
import net.ralrilor.cleaner.common.AppOpenAdBgDialog

/**
 * Singleton, so the slots and mobileAdsInitialized are shared by every caller in the process, and
 * none of this state is guarded by a lock.
 */
object AdManager {
    // Ad slots keyed by type: AD_TYPE_OPEN, AD_TYPE_INTER, AD_TYPE_NATIVE.
    private val models = HashMap<Int, AdModel?>()

    /**
     * Shared load path for all three formats: loader performs the SDK request and reports back
     * through its third argument with (loaded, ad object, message). A slot is created on first use
     * for adType, so after the first call models holds a non-null slot for that key.
     */
    private fun loadAd(
        adType: Int,
        loader: (AdRequest, AdModel, (Boolean, Any?, String) -> Unit) -> Unit,
        listener: AdLoadCallback
    ) {
        if (models[adType] == null) {
            models[adType] = AdModel(adType)
        }
        val adModel = models[adType]
        // A slot whose enable() is true answers at once with success and starts no new request;
        // enable() alone decides whether a stored ad is reused.
        if (adModel!!.enable()) {
            listener.onAdFinished(adModel, true, "$adType ad has Loaded before")
            return
        }

        // The newest caller's listener replaces any earlier one before the loading check. While a
        // load is in flight, only the last requester hears its result and an earlier one hears
        // nothing from here.
        adModel.requestListener = listener
        // A second call during a load starts no duplicate request.
        if (adModel.isLoadingAd) {
            logDebug("Admober", "$adType ad is loading")
            return
        } else {
            val adRequest = AdRequest.Builder().build()
            // The completion lambda writes the slot in place. On success requestedTime records
            // when the ad arrived; on failure adInstance is cleared so the slot keeps no earlier
            // ad.
            loader.invoke(adRequest, adModel){ loaded, entity, msg ->
                if (loaded) {
                    adModel.adInstance = entity
                    adModel.isLoadingAd = false
                    adModel.requestedTime = System.currentTimeMillis()
                    adModel.requestListener?.onAdFinished(adModel, true, "just loaded")
                    logDebug("Admober", "ad loaded: $adType")

                } else {
                    adModel.adInstance = null
                    adModel.isLoadingAd = false
                    adModel.requestListener?.onAdFinished(adModel, false, "error $msg")
                    logDebug("Admober", "ad load failed: $msg")
                }
            }
            // The flag is raised only after the loader is called, and onAdRequested here tells the
            // caller that a request has started, not that an ad arrived.
            adModel.isLoadingAd = true
            adModel.requestListener?.onAdRequested(adModel)
        }
    }

    /**
     * Wires a slot's ad to listener just before it is shown. adInstance must hold the object
     * matching adModel.type, since each branch casts it and a mismatch throws ClassCastException.
     * displayListener is stored on the slot so native clicks and native paid events, which arrive
     * through other callbacks, reach the same listener.
     */
    private fun attachDisplayListener(adModel: AdModel, listener: AdShowCallback) {
        val fullScreenCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                listener.onAdClicked(adModel)
            }

            // A failed show is reported as a close, so callers waiting for onAdClosed still get an
            // end signal.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adModel.isDisplaying = false
                listener.onAdClosed()
            }

            // Once the ad is on screen the slot drops its ad reference; isDisplaying stays true
            // until dismissal or a show failure.
            override fun onAdShowedFullScreenContent() {
                adModel.isDisplaying = true
                adModel.adInstance = null
                listener.onAdShown(adModel)
            }

            override fun onAdDismissedFullScreenContent() {
                adModel.isDisplaying = false
                listener.onAdClosed()
            }
        }

        adModel.displayListener = listener
        when (adModel.type) {
            AdModel.AD_TYPE_OPEN -> {
                val openAd = adModel.adInstance as AppOpenAd
                openAd.setFullScreenContentCallback(fullScreenCallback)
                openAd.setOnPaidEventListener {adValue ->
                    onAppOpenPaid(listener, adModel, adValue)
                }
            }

            // Native ads get no full-screen callback; their clicks come from the AdListener set up
            // in loadNative.
            AdModel.AD_TYPE_NATIVE -> {
                val nativeAd = adModel.adInstance as NativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    onNativePaid(adModel, adValue)
                }
            }

            AdModel.AD_TYPE_INTER -> {
                val interstitialAd = adModel.adInstance as InterstitialAd
                interstitialAd.setFullScreenContentCallback(fullScreenCallback)
                interstitialAd.setOnPaidEventListener {adValue ->
                    onInterstitialPaid(listener, adModel, adValue)
                }
            }
        }
    }

    /**
     * Forwards the paid value to the listener captured at attach time and keeps it on the slot as
     * adValue.
     */
    private fun onInterstitialPaid(listener: AdShowCallback, adModel: AdModel, adValue: AdValue) {
        listener.onAdPaid(adValue)
        adModel.adValue = adValue
    }

    /**
     * Goes through the slot's displayListener rather than a captured listener, so it reaches
     * whichever listener attachDisplayListener set last.
     */
    private fun onNativePaid(adModel: AdModel, adValue: AdValue) {
        adModel.displayListener?.onAdPaid(adValue)
        adModel.adValue = adValue
    }

    private fun onAppOpenPaid(listener: AdShowCallback, adModel: AdModel, adValue: AdValue) {
        listener.onAdPaid(adValue)
        adModel.adValue = adValue
    }

    /**
     * Maps the SDK's two load outcomes onto the (loaded, ad, message) callback, with an empty
     * message on success.
     */
    fun loadInterstitial(context: Context, adId: String, callback: AdLoadCallback) {
        loadAd(AdModel.AD_TYPE_INTER, loader = { adRequest, adModel, admobCallback ->
            InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    admobCallback.invoke(false, null, adError.message)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    admobCallback.invoke(true, interstitialAd, "")
                }
            })
        }, listener = callback)
    }

    /**
     * Native loads go through AdLoader. Its AdListener also routes clicks to the slot's
     * displayListener, which stays null until the ad is attached for showing.
     */
    fun loadNative(context: Context, adId: String, callback: AdLoadCallback) {
        val loader: (AdRequest, AdModel, (Boolean, Any?, String) -> Unit) -> Unit =
            { adRequest, adModel, admobCallback ->
                AdLoader.Builder(context, adId)
                    .forNativeAd {nativeAd ->
                        admobCallback.invoke(true, nativeAd, "")
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            admobCallback.invoke(false, null, error.message)
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            adModel.displayListener?.onAdClicked(adModel)
                        }
                    })
                    .build()
                    .loadAd(adRequest)
            }

        loadAd(AdModel.AD_TYPE_NATIVE, loader, callback)
    }

    fun loadAppOpen(context: Context, adId: String, callback: AdLoadCallback) {
        val loader: (AdRequest, AdModel, (Boolean, Any?, String) -> Unit) -> Unit =
            { adRequest, adModel, admobCallback ->
                AppOpenAd.load(
                    context,
                    adId,
                    adRequest,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            admobCallback.invoke(false, null, adError.message)
                        }

                        override fun onAdLoaded(appOpenAd: AppOpenAd) {
                            admobCallback.invoke(true, appOpenAd, "")
                        }

                    }
                )
            }
        loadAd(AdModel.AD_TYPE_OPEN, loader, callback)
    }

    /**
     * Ready means a slot exists for the type and its enable() is true, so this is false before any
     * load for that type.
     */
    fun isInterstitialReady(): Boolean {
        val adInfo = models[AdModel.AD_TYPE_INTER]
        return adInfo != null && adInfo.enable()
    }

    fun isNativeReady(): Boolean {
        val adInfo = models[AdModel.AD_TYPE_NATIVE]
        return adInfo != null && adInfo.enable()
    }

    fun isAppOpenReady(): Boolean {
        val adInfo = models[AdModel.AD_TYPE_OPEN]
        return adInfo != null && adInfo.enable()
    }

    /**
     * When nothing is ready the callback still gets onAdClosed, so the caller can carry on without
     * an ad.
     */
    fun showInterstitial(
        activity: Activity,
        callback: AdShowCallback) {
        val adInfo = models[AdModel.AD_TYPE_INTER]
        if (adInfo != null && adInfo.enable()) {

            attachDisplayListener(adInfo, callback)
            val ad = adInfo.adInstance as InterstitialAd
            ad.show(activity)
        } else {
            callback.onAdClosed()
            logDebug("Admober", "inter ad not enable")
        }
    }

    /**
     * Inflates layout as a NativeAdView, fills it, and puts it in nativePanel in place of the
     * panel's earlier views. The ad is bound even when nativePanel is null. The slot is then
     * cleared and onAdShown is fired directly, since native ads have no full-screen show event.
     */
    fun showNative(activity: Activity, nativePanel: FrameLayout?, layout: Int, callback: AdShowCallback,) {
        val adInfo = models[AdModel.AD_TYPE_NATIVE]
        if (adInfo != null && adInfo.enable()) {
            val nativeAd = adInfo.adInstance as NativeAd
            attachDisplayListener(adInfo, callback)
            // The layout's root must be a NativeAdView or this cast throws.
            val adView = activity.layoutInflater.inflate(layout, null, false) as NativeAdView
            bindNativeAdView(nativeAd, adView, true)
            if (nativePanel != null) {
                nativePanel.removeAllViews()
                nativePanel.addView(adView)
                nativePanel.show()
            }
            adInfo.adInstance = null
            adInfo.displayListener?.onAdShown(adInfo)
        } else {
            callback.onAdClosed()
            logDebug("Admober", "native ad not enable")
        }
    }

    fun showAppOpen(activity: Activity, callback: AdShowCallback) {

        val adModel = models[AdModel.AD_TYPE_OPEN]
        // Comparing with true treats a missing slot the same as one that is not ready.
        if (adModel?.enable() == true) {
            attachDisplayListener(adModel, callback)
            val ad = adModel.adInstance as AppOpenAd
            ad.show(activity)
        } else {
            callback.onAdClosed()
            logDebug("Admober", "open ad not enable")
        }
    }

    /**
     * Assigns the asset views by id, fills each from the ad and hides those whose asset is null.
     * setNativeAd comes last, after every asset view is assigned. isLarge adds the media view, and
     * the one call here passes true.
     */
    private fun bindNativeAdView(nativeAd: NativeAd, adView: NativeAdView, isLarge: Boolean) {
        // Set all the asset views (headline, body, etc.)
        adView.headlineView = adView.findViewById(R.id.headline)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.cta_button)
        adView.iconView = adView.findViewById(R.id.icon)

        // This cast throws if the headline view exists but is not a TextView, unlike the as? casts
        // used below.
        val headline = adView.headlineView as TextView?
        headline?.text = nativeAd.headline

        if (isLarge) {
            adView.mediaView = adView.findViewById<MediaView>(R.id.media)
            // FIT_XY stretches the media to fill the view's bounds.
            adView.mediaView?.setImageScaleType(ImageView.ScaleType.FIT_XY)
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) adView.mediaView?.setMediaContent(mediaContent)
        }

        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val icon = nativeAd.icon

        // Load body text.
        if (body != null) {
            adView.bodyView?.show()
            val tv = adView.bodyView as? TextView
            tv?.text = body
        } else {
            adView.bodyView?.hide()
        }

        // Load cta.
        if (cta != null) {
            adView.callToActionView?.show()
            val button = adView.callToActionView as? Button
            button?.text = cta
        } else {
            adView.callToActionView?.hide()
        }
        // The icon view is hidden when there is no icon or no ImageView to show it in.
        icon?.let {
            adView.iconView?.show()
            val iv = adView.iconView as? ImageView
            iv?.setImageDrawable(it.drawable)
        } ?: run {
            adView.iconView?.hide()
        }

        adView.setNativeAd(nativeAd)
    }

    // Placement-keyed calls: a placement id names its ad unit in AdPlacementManager's list, and a
    // placement that is unknown or disabled loads and shows nothing.

    var mobileAdsInitialized = false
        /**
         * Only initMobileAds sets this.
         */
        private set

    /**
     * mobileAdsInitialized becomes true only inside the SDK's completion callback, so it stays
     * false until initialization has finished.
     */
    fun initMobileAds(activity: Activity, onInitialized: () -> Unit) {
        MobileAds.initialize(activity.applicationContext) {
            mobileAdsInitialized = true
            onInitialized()
        }
    }

    /**
     * Loads the placement's ad into the slot of its type. onResult hears once: the load's result,
     * or false when the placement loads nothing or no result came within timeoutSec.
     */
    fun requestAd(
        activity: Activity,
        placementId: Long,
        adType: Int,
        timeoutSec: Int,
        onResult: (Boolean, String) -> Unit
    ) {
        // A null ad unit id means the placement is unknown or disabled; onResult is answered at
        // once and nothing loads.
        val adUnitId = AdPlacementManager.INSTANCE.getAdUnitId(placementId)
        if (adUnitId == null) {
            logDebug("Admober", "placement $placementId is disabled or unknown")
            onResult(false, "placement $placementId disabled")
            return
        }
        // answered is shared by the timeout and the load callback. Whichever runs first delivers
        // the result and the other is ignored. Example: timeoutSec 5 posts the timeout for 5000 ms
        // on the main looper.
        val handler = Handler(Looper.getMainLooper())
        var answered = false
        val timeout = Runnable {
            if (!answered) {
                answered = true
                onResult(false, "timeout")
            }
        }
        val callback = object : AdLoadCallback {
            override fun onAdRequested(adModel: AdModel) {
            }

            override fun onAdFinished(adModel: AdModel, loaded: Boolean, msg: String) {
                // If a slot is already usable, loadAd calls back synchronously. The timeout is
                // then removed before it could fire, and it is also cancelled after a normal load.
                handler.removeCallbacks(timeout)
                if (!answered) {
                    answered = true
                    onResult(loaded, msg)
                }
            }
        }
        handler.postDelayed(timeout, timeoutSec * 1000L)
        when (adType) {
            AdModel.AD_TYPE_OPEN -> loadAppOpen(activity, adUnitId, callback)
            AdModel.AD_TYPE_INTER -> loadInterstitial(activity, adUnitId, callback)
            AdModel.AD_TYPE_NATIVE -> loadNative(activity, adUnitId, callback)
            else -> {
                // An unsupported type answers false at once and cancels the pending timeout.
                handler.removeCallbacks(timeout)
                answered = true
                onResult(false, "unknown ad type $adType")
            }
        }
    }

    /**
     * requestAd for an ad wanted later: timeoutSec defaults to 10, and nobody need hear the result.
     */
    fun preloadAd(
        activity: Activity,
        placementId: Long,
        adType: Int,
        timeoutSec: Int?,
        onResult: ((Boolean, String) -> Unit)?
    ) {
        // A null timeout becomes 10 seconds and a null listener becomes a no-op, so requestAd
        // always has something to call.
        requestAd(activity, placementId, adType, timeoutSec ?: 10, onResult ?: { _, _ -> })
    }

    /**
     * Default-argument form for Java callers: bits 3 and 4 of mask leave timeoutSec and onResult
     * at their defaults.
     */
    @JvmStatic
    fun `preloadAd$default`(
        manager: AdManager,
        activity: Activity,
        placementId: Long,
        adType: Int,
        timeoutSec: Int?,
        onResult: ((Boolean, String) -> Unit)?,
        mask: Int,
        marker: Any?
    ) {
        // Example: mask 24 has both bits set, so preloadAd gets null for both and falls back to
        // the 10-second timeout with no listener. Mask 0 passes the given values through.
        manager.preloadAd(
            activity, placementId, adType,
            if (mask and 8 != 0) null else timeoutSec,
            if (mask and 16 != 0) null else onResult
        )
    }

    /**
     * True only when the placement maps to an ad unit and the interstitial slot is ready. The slot
     * is shared, so the ad need not have been loaded for this placement.
     */
    fun isInterstitialReady(placementId: Long): Boolean {
        return AdPlacementManager.INSTANCE.getAdUnitId(placementId) != null && isInterstitialReady()
    }

    /**
     * Shows the ad of the placement's type; a native ad goes into nativePanel with nativeLayout.
     * onFinished runs once: when a full-screen ad is closed, a native ad is shown, or there is
     * nothing to show. Paid values are reported to EventReporter.
     */
    fun showAd(
        activity: Activity,
        placementId: Long,
        adType: Int,
        nativePanel: FrameLayout?,
        nativeLayout: Int?,
        callback: AdShowCallback?,
        onFinished: () -> Unit
    ) {
        // An unknown or disabled placement finishes straight away without showing anything.
        val adUnitId = AdPlacementManager.INSTANCE.getAdUnitId(placementId)
        if (adUnitId == null) {
            onFinished()
            return
        }
        var finished = false
        var background: AppOpenAdBgDialog? = null
        // Every call takes down the background dialog if one is up, but onFinished runs only on
        // the first call, so later close or shown events are absorbed.
        val finish = {
            background?.let { UiExtensions.dismissSafely(it) }
            background = null
            if (!finished) {
                finished = true
                onFinished()
            }
        }
        val showCallback = object : AdShowCallback {
            override fun onAdClicked(adModel: AdModel) {
                callback?.onAdClicked(adModel)
            }

            // Full-screen ads finish on close, not on show. A native ad has no close event, so
            // showing it counts as finished.
            override fun onAdShown(adModel: AdModel) {
                callback?.onAdShown(adModel)
                if (adModel.type == AdModel.AD_TYPE_NATIVE) {
                    finish()
                }
            }

            override fun onAdClosed() {
                callback?.onAdClosed()
                finish()
            }

            // Reports revenue in currency units: valueMicros 2500 becomes 0.0025. The type name
            // comes from a fresh AdModel built only to read getTypeName for adType.
            override fun onAdPaid(adValue: AdValue) {
                EventReporter.report(
                    AdEvent(
                        AdEvent.EVENT_AD_PAID,
                        adUnitId,
                        "Admob",
                        AdModel(adType).getTypeName(),
                        adValue.valueMicros / 1_000_000.0,
                        AdEvent.ACTION_PAID,
                        adValue.currencyCode,
                        placementId.toString()
                    )
                )
                callback?.onAdPaid(adValue)
            }
        }
        when (adType) {
            AdModel.AD_TYPE_OPEN -> {
                // The open ad shows over a plain background, taken down when the ad closes.
                if (isAppOpenReady() && activity is FragmentActivity) {
                    val dialog = AppOpenAdBgDialog()
                    UiExtensions.showDialogFragment(dialog, activity.supportFragmentManager, "AppOpenAdBgDialog")
                    background = dialog
                }
                showAppOpen(activity, showCallback)
            }
            AdModel.AD_TYPE_INTER -> showInterstitial(activity, showCallback)
            AdModel.AD_TYPE_NATIVE -> showNative(activity, nativePanel, nativeLayout ?: 0, showCallback)
            else -> finish()
        }
    }

    /**
     * Default-argument form for Java callers: bits 3, 4 and 5 of mask leave nativePanel,
     * nativeLayout and callback at their default, null.
     */
    @JvmStatic
    fun `showAd$default`(
        manager: AdManager,
        activity: Activity,
        placementId: Long,
        adType: Int,
        nativePanel: FrameLayout?,
        nativeLayout: Int?,
        callback: AdShowCallback?,
        onFinished: () -> Unit,
        mask: Int,
        marker: Any?
    ) {
        // Example: mask 56 sets bits 3, 4 and 5, so showAd gets null for all three and a native ad
        // is bound without a panel. onFinished is always passed through unchanged.
        manager.showAd(
            activity, placementId, adType,
            if (mask and 8 != 0) null else nativePanel,
            if (mask and 16 != 0) null else nativeLayout,
            if (mask and 32 != 0) null else callback,
            onFinished
        )
    }

}
