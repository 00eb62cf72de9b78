/*
 * Builds GamAdParams from the first GamAdData found in an advertising bag, copying its ad unit id
 * and targeting. It returns null when the bag holds no such entry.
 */
package gam.ads

import android.content.Context
import app.ad.factory.AdParamsFactory
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.plugin.displayad.gam.breakvertising.model.GamAdData

internal class GamAdDataMapper : AdParamsFactory {

    override fun render(
        context: Context,
        advertisingBag: Bag,
    ): GamAdParams? {
        val data = advertisingBag.findFirstOfType(GamAdData::class.java) ?: return null
        return GamAdParams(
            adUnitId = data.adUnitId,
            targeting = data.targeting,
        )
    }
}
