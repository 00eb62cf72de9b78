/*
 * Holds the GAM params for one ad, an AdManagerAdView that is assigned later, and a FrameLayout
 * created right away to host it.
 */
package gam.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.consent.marker.AdContainer
import adcontrol.AdControlHolder

class GamAdViewHolder(
    val context: Context,
    val params: GamAdParams,
) : AdContainer {
    override var control: AdControlHolder? = null

    var adView: AdManagerAdView? = null

    val container = FrameLayout(context)
}
