/*
 * Opens an ad break when reloaded. It sends an action with the ad type and bag only if
 * shouldNotify is set, then sends the "breakStart" tracking events, calls trackResume and stops
 * itself immediately.
 */
package ads

import app.dalvitra.tracker.AdTracker
import app.ads2.Tracking
import app.dispatch.BaseMediaComponent
import callbacks.NavigationListener
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import com.obnomex.feature.player.domain.ad.AdType

class AdBreakStartTracker(
    val adType: AdType,
    val breakListener: NavigationListener?,
    val tracker: AdTracker,
    val trackingEvents: List<Tracking>,
    val bag: Bag?,
    val shouldNotify: Boolean,
) : BaseMediaComponent() {

    override fun reload() {
        super.reload()
        if (shouldNotify) breakListener?.sendAction(adType.value, bag)
        (tracker as DalviTraTracker).sendEvents(trackingEvents.filter { it.event == "breakStart" })
        breakListener?.trackResume(adType.value)
        notifyStopped()
    }
}
