// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads-api is not served by any
// registry here): an empty view that never loads or shows an ad. It keeps the ad unit and listener
// it is given; loadAd requests nothing, so the listener is never called.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    var adListener: AdListener? = null

    fun loadAd(request: AdManagerAdRequest) {}
}
