// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads-api is not served by any
// registry here): an empty view that never loads or shows an ad.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout

class AdManagerAdView(context: Context) : FrameLayout(context)
