package ads

import adcallback.AdLoadCallback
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
import extensions.hide
import extensions.logDebug
import extensions.show
import net.ralrilor.cleaner.configv2.data.AdModel

object AdManager {
    // Ad slots keyed by type: 1 = app open, 2 = interstitial, 3 = native.
    private val models = HashMap<Int, AdModel?>()

    private fun loadAd(
        adType: Int,
        loader: (AdRequest, AdModel, (Boolean, Any?, String) -> Unit) -> Unit,
        listener: AdLoadCallback
    ) {
        // One model per ad type is created on first use and reused, so its state carries over
        // between loads.
        if (models[adType] == null) {
            models[adType] = AdModel(adType)
        }
        val adModel = models[adType]
        // A slot that passes enable() reports success at once and starts no new request.
        if (adModel!!.enable()) {
            listener.onAdFinished(adModel, true, "$adType ad has Loaded before")
            return
        }

        // The latest caller replaces any earlier listener, so when a load is already running only
        // the most recent caller hears its result.
        adModel.requestListener = listener
        if (adModel.isLoadingAd) {
            logDebug("Admober", "$adType ad is loading")
            return
        } else {
            val adRequest = AdRequest.Builder().build()
            loader.invoke(adRequest, adModel){ loaded, entity, msg ->
                if (loaded) {
                    adModel.adInstance = entity
                    adModel.isLoadingAd = false
                    // The time of the successful load is stored on the model.
                    adModel.requestedTime = System.currentTimeMillis()
                    adModel.requestListener?.onAdFinished(adModel, true, "just loaded")
                    logDebug("Admober", "ad loaded: $adType")

                } else {
                    // Dropping the instance on failure leaves nothing stale for a later show to
                    // cast.
                    adModel.adInstance = null
                    adModel.isLoadingAd = false
                    adModel.requestListener?.onAdFinished(adModel, false, "error $msg")
                    logDebug("Admober", "ad load failed: $msg")
                }
            }
            // The flag is raised only after the loader is called, and onAdLoaded here tells the
            // caller that a request has started, not that an ad arrived.
            adModel.isLoadingAd = true
            adModel.requestListener?.onAdLoaded(adModel)
        }
    }

    private fun attachDisplayListener(adModel: AdModel, listener: AdShowCallback) {
        val consumeListener = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                listener.onAdLoaded(adModel)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adModel.isDisplaying = false
                listener.onAdClosed()
            }

            override fun onAdShowedFullScreenContent() {
                adModel.isDisplaying = true
                // Clearing the instance once this runs keeps the same ad object from being shown a
                // second time through this model.
                adModel.adInstance = null
                listener.onAdShown(adModel)
            }

            override fun onAdDismissedFullScreenContent() {
                adModel.isDisplaying = false
                listener.onAdClosed()
            }
        }

        // Kept on the model because native paid events read the listener from here, so they reach
        // whichever show call ran last.
        adModel.displayListener = listener
        // Native ads get no full-screen callback; showNative reports onAdShown itself.
        when (adModel.type) {
            1 -> {
                // These casts assume the slot holds the ad class matching its type, or they throw
                // ClassCastException.
                val openAd = adModel.adInstance as AppOpenAd
                openAd.setFullScreenContentCallback(consumeListener)
                openAd.setOnPaidEventListener {adValue ->
                    onAppOpenPaid(listener, adModel, adValue)
                }
            }

            3 -> {
                val nativeAd = adModel.adInstance as NativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    onNativePaid(adModel, adValue)
                }
            }

            2 -> {
                val inter = adModel.adInstance as InterstitialAd
                inter.setFullScreenContentCallback(consumeListener)
                inter.setOnPaidEventListener {adValue ->
                    onInterstitialPaid(listener, adModel, adValue)
                }
            }
        }
    }

    private fun onInterstitialPaid(listener: AdShowCallback, adModel: AdModel, adValue: AdValue) {
        listener.onAdPaid(adValue)
        adModel.adValue = adValue
    }

    private fun onNativePaid(adModel: AdModel, adValue: AdValue) {
        adModel.displayListener?.onAdPaid(adValue)
        adModel.adValue = adValue
    }

    private fun onAppOpenPaid(listener: AdShowCallback, adModel: AdModel, adValue: AdValue) {
        listener.onAdPaid(adValue)
        adModel.adValue = adValue
    }

    fun loadInterstitial(context: Context, adId: String, callback: AdLoadCallback) {
        loadAd(2, loader = { adRequest, adModel, admobCallback ->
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

    fun loadNative(context: Context, adId: String, callback: AdLoadCallback) {
        val loaderWrapper: (AdRequest, AdModel, (Boolean, Any?, String) -> Unit) -> Unit =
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
                            adModel.displayListener?.onAdLoaded(adModel)
                        }
                    })
                    .build()
                    .loadAd(adRequest)
            }

        loadAd(3, loaderWrapper, callback)
    }

    fun loadAppOpen(context: Context, adId: String, callback: AdLoadCallback) {
        val loaderWrapper: (AdRequest, AdModel, (Boolean, Any?, String) -> Unit) -> Unit =
            { adRequest, adModel, admobCallback ->
                AppOpenAd.load(
                    context,
                    adId,
                    adRequest,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            admobCallback.invoke(false, null, adError.message)
                        }

                        override fun onAdLoaded(mAppOpenAd: AppOpenAd) {
                            admobCallback.invoke(true, mAppOpenAd, "")
                        }

                    }
                )
            }
        loadAd(1, loaderWrapper, callback)
    }

    fun isInterstitialReady(): Boolean {
        val adInfo = models[2]
        return adInfo != null && adInfo.enable()
    }

    fun isNativeReady(): Boolean {
        val adInfo = models[3]
        return adInfo != null && adInfo.enable()
    }

    fun isAppOpenReady(): Boolean {
        val adInfo = models[1]
        return adInfo != null && adInfo.enable()
    }

    fun showInterstitial(
        activity: Activity,
        callback: AdShowCallback) {
        val adInfo = models[2]
        if (adInfo != null && adInfo.enable()) {

            // Callbacks go on before show() so none of the ad's display events can be missed.
            attachDisplayListener(adInfo, callback)
            val ad = adInfo.adInstance as InterstitialAd
            ad.show(activity)
        } else {
            // Callers get onAdClosed when no ad is ready, so their flow can go on either way.
            callback.onAdClosed()
            logDebug("Admober", "inter ad not enable")
        }
    }

    fun showNative(activity: Activity, nativePanel: FrameLayout?, layout: Int, callback: AdShowCallback,) {
        val adInfo = models[3]
        if (adInfo != null && adInfo.enable()) {
            val nativeAd = adInfo.adInstance as NativeAd
            attachDisplayListener(adInfo, callback)
            // The layout's root view must be a NativeAdView or this cast throws.
            val adView = activity.layoutInflater.inflate(layout, null, false) as NativeAdView
            bindNativeAdView(nativeAd, adView, true)
            // With no panel the ad is still bound, consumed and reported as shown.
            if (nativePanel != null) {
                nativePanel.removeAllViews()
                nativePanel.addView(adView)
                nativePanel.show()
            }
            // The native instance is cleared only after binding, since binding needs it.
            adInfo.adInstance = null
            adInfo.displayListener?.onAdShown(adInfo)
        } else {
            callback.onAdClosed()
            logDebug("Admober", "native ad not enable")
        }
    }

    fun showAppOpen(activity: Activity, callback: AdShowCallback) {

        val openAd = models[1]
        if (openAd?.enable() == true) {
            attachDisplayListener(openAd, callback)
            val ad = openAd.adInstance as AppOpenAd
            ad.show(activity)
        } else {
            callback.onAdClosed()
            logDebug("Admober", "open ad not enable")
        }
    }

    private fun bindNativeAdView(nativeAd: NativeAd, adView: NativeAdView, isLarge: Boolean) {
        // Set all the asset views (headline, body, etc.)
        adView.headlineView = adView.findViewById(R.id.headline)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.cta_button)
        adView.iconView = adView.findViewById(R.id.icon)

        val headline = adView.headlineView as TextView?
        headline?.text = nativeAd.headline

        // Only large layouts get a media view; the media content is set only when the ad has some.
        if (isLarge) {
            adView.mediaView = adView.findViewById<MediaView>(R.id.media)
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
            val tv = adView.callToActionView as? Button
            tv?.text = cta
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

        // Called last, once every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
    }

}
