/*
 * Ends an ad break when reloaded: sends the "breakEnd" tracking events, calls trackError on the
 * break listener, stops the adapter's break, then calls notifyStopped so the component finishes at
 * once.
 */
package ads

import ad.player.DalviTraAdapter
import app.dalvitra.tracker.AdTracker
import app.ads2.Tracking
import app.dispatch.BaseMediaComponent
import callbacks.NavigationListener
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import com.obnomex.feature.player.domain.ad.AdType

class AdBreakEndTracker(
    val adType: AdType,
    val breakListener: NavigationListener?,
    val tracker: AdTracker,
    val adAdapter: DalviTraAdapter?,
    val trackingEvents: List<Tracking>,
) : BaseMediaComponent() {
    override fun reload() {
        super.reload()
        (tracker as DalviTraTracker).sendEvents(trackingEvents.filter { it.event == "breakEnd" })
        breakListener?.trackError(adType.value)
        adAdapter?.fireAdBreakStop()
        notifyStopped()
    }
}
