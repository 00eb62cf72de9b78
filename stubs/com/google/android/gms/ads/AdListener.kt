// Stand-in for Google Mobile Ads' AdListener (play-services-ads-api is not served by any registry
// here): the callbacks the app overrides, under the names it calls them by; nothing invokes them,
// since the stand-in ad view never loads an ad.
package com.google.android.gms.ads

abstract class AdListener {

    open fun W() {}

    open fun d() {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdClosed() {}
}
