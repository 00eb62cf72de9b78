// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads-api is not served by any
// registry here): an empty view that never loads or shows an ad. It keeps the ad unit and listener
// it is given; loadAd requests nothing and answers as an ad server with no ad to serve: the listener
// hears, on the main thread, that the load failed (no fill). Each load is logged on standard output.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    var adListener: AdListener? = null

    fun loadAd(request: AdManagerAdRequest) {
        println("(ad stand-in: ad unit $adUnitId asked, no fill)")
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError("No fill")) }
    }
}
