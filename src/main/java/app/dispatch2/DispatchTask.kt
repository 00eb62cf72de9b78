package app.dispatch2

import adcontrol.AdControlHolder
import app.ad.factory.LayoutRenderer
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler
import gam.ads.GamAdViewHolder
import gam.ads.PauseAdListener
import state.cache.AppDefaults

/**
 * A task posted by the player controls, chosen by [kind]. Kind 20 is the replay control's pause
 * ad: [target] is the pause-ad handler, [payload] the content's advertising bag.
 */
class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            20 -> loadPauseAd(target as AdPauseControlViewHandler, payload as Bag)
        }
    }

    /**
     * Renders the bag through the app's selected ad provider (the one the application registers in
     * AppDefaults' settings under its label) and loads it in a GAM ad view. The ad's listener,
     * PauseAdListener, places it in the pause layout once loaded.
     */
    private fun loadPauseAd(handler: AdPauseControlViewHandler, bag: Bag) {
        val settings = AppDefaults.INSTANCE.settings
        val provider = settings.label?.let { settings.entries[it] as Lazy<*>? }?.value as LayoutRenderer? ?: return
        // A bag that the provider maps to no ad gives no holder, and no pause ad.
        val holder = provider.render(handler.context, bag) as GamAdViewHolder? ?: return
        holder.control = AdControlHolder(handler)
        val adView = AdManagerAdView(handler.context)
        holder.adView = adView
        adView.adListener = PauseAdListener(Pair(handler, holder), holder)
        adView.adUnitId = holder.params.adUnitId
        val request = AdManagerAdRequest.Builder()
        holder.params.targeting?.forEach { (key, value) -> request.addCustomTargeting(key, value) }
        handler.taggingPlan.trackLoad("pause")
        adView.loadAd(request.build())
    }
}
