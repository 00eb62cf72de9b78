/*
 * Holds an ad slot's type, with optional label, ad data and bounds.
 */
package app.ads

import com.obnomex.feature.player.domain.ad.AdType

class AdSlot(val adType: AdType, val label: String? = null, val ad: AdGroupData? = null, val startMs: Long? = null, val endMs: Long? = null)
