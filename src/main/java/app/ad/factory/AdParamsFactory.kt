package app.ad.factory

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Bag
import gam.ads.GamAdParams

/**
 * Maps an advertising bag to the params of the ad to request; null when the bag holds no ad.
 */
interface AdParamsFactory : ViewLayoutRenderer {
    fun map(context: Context, bag: Bag): GamAdParams? = render(context, bag) as GamAdParams?
}
