// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads-api is not served by any registry
// here): a load failure carrying its message in field b, the one member the app reads.
package com.google.android.gms.ads

class LoadAdError(@JvmField val b: String)
