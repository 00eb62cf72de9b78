/*
 * Turns an advertising bag into a displayable ad container: the parameters factory maps it to ad
 * parameters, which are then wrapped in a view holder.
 */
package app.ad.factory

import android.content.Context
import app.consent.marker.AdContainer
import app.consent.marker.AdFactory
import com.obnomex.component.layout.domain.core.model.Bag
import gam.ads.GamAdParams
import gam.ads.GamAdViewHolder

/**
 * Converts a [Bag] and a [Context] into an [AdContainer].
 */
open class DefaultAdPresenterFactory(
    val adParamsFactory: AdParamsFactory,
    val adFactory: AdFactory
) : ComposeLayoutRenderer {

    final override fun render(context: Context, advertisingBag: Bag): AdContainer? {
        val gamAdParams: GamAdParams? = adParamsFactory.map(context, advertisingBag)
        // When the mapping yields null, no holder is built and render returns null.
        return gamAdParams?.let { GamAdViewHolder(context, it) }
    }
}
