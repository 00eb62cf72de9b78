/*
 * Holds the ad type, an optional analytics bag and the ad-click and skip-click handlers as a
 * player control state.
 */
package ad.control

import app.player.control2.ControlState
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.player.domain.ad.AdType

data class AdControlContent(
    val adType: AdType,
    val analytics: Bag? = null,
    val onAdClick: () -> Unit,
    val onSkipAdClick: () -> Unit
) : ControlState
