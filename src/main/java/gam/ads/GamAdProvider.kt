/*
 * Renders ads by delegating to a default presenter factory that is built once for each provider
 * from the GAM data mapper and AdFactoryImpl. The result is returned untyped.
 */
package gam.ads

import android.content.Context
import app.ad.factory.ComposeLayoutRenderer
import app.ad.factory.DefaultAdPresenterFactory
import com.obnomex.component.layout.domain.core.model.Bag

class GamAdProvider : ComposeLayoutRenderer {
    private val adProvider = DefaultAdPresenterFactory(
        GamAdDataMapper(),
        AdFactoryImpl(),
    )

    override fun render(
        context: Context,
        advertisingBag: Bag,
    ): Any? {
        return adProvider.render(context, advertisingBag)
    }
}
