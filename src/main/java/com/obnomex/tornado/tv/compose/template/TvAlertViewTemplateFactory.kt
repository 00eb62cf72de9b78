/*
 * Renders TV alert-view templates by filling seven fixed slots (description, title, extra details,
 * image, icon, primary and secondary action) through renderSlots. The render extension first maps
 * the scope's item into an item model with the injected icon helpers and action binding factory,
 * while renderAlertContent works on a TemplateState directly and resolves its own icon and logo
 * drawables. Both read the current alert view style once and pass it to every slot.
 */
package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import icons.convertIconToDrawable
import app.ui.components2.TemplateRenderer2
import app.ui.components2.TemplateState
import app.ui.components2.mapToItemModel
import layout3.TemplateScope
import slots.currentAlertViewStyle
import slots.renderSlots
import javax.inject.Inject

class TvAlertViewTemplateFactory @Inject internal constructor(
    private val iconsHelper: IconsHelper,
    private val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    private val templateActionBindingFactory: TemplateActionBindingFactory,
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        // One uiModel feeds all seven slots, which differ only by the trailing number passed with
        // it.
        val uiModel = item
            .mapToItemModel(
                iconsHelper,
                serviceIconTypeConfig,
                templateId,
                templateActionBindingFactory,
            )
        // The alert view style is resolved once from the composition and shared by every slot.
        val textThemeToUse = currentAlertViewStyle()

        renderSlots(
            description = { TvAlertViewSlot(textThemeToUse, uiModel, 7) },
            title = { TvAlertViewSlot(textThemeToUse, uiModel, 6) },
            extraDetails = { TvAlertViewSlot(textThemeToUse, uiModel, 8) },
            image = { TvAlertViewSlot(textThemeToUse, uiModel, 9) },
            icon = { TvAlertViewActionSlot(uiModel, this, textThemeToUse, 0) },
            primaryAction = { TvAlertViewActionSlot(uiModel, this, textThemeToUse, 1) },
            secondaryAction = { TvAlertViewActionSlot(uiModel, this, textThemeToUse, 2) },
        )
    }

    @Composable
    fun renderAlertContent(
        item: TemplateState,
    ) {
        val textThemeToUse = currentAlertViewStyle()
        // A referenced icon is converted to a drawable for the AlertView template; with no
        // reference or a null conversion, the item's ready-made icon is used, and the logo below
        // follows the same rule.
        val icon = item.iconRefs?.icon1?.convertIconToDrawable(
            ContentTemplateId.AlertView,
            iconsHelper,
            serviceIconTypeConfig,
        ) ?: item.icons?.icon1

        val logo = item.iconRefs?.logo?.convertIconToDrawable(
            ContentTemplateId.AlertView,
            iconsHelper,
            serviceIconTypeConfig,
        ) ?: item.icons?.logo

        renderSlots(
            description = { TvAlertViewSlot(textThemeToUse, item, 2) },
            title = { TvAlertViewSlot(textThemeToUse, item, 1) },
            extraDetails = { TvAlertViewSlot(textThemeToUse, item, 5) },
            image = { TvAlertViewSlot(textThemeToUse, item, 0) },
            icon = { TvAlertViewIcon(textThemeToUse, logo, icon, item) },
            primaryAction = { TvAlertViewSlot(textThemeToUse, item, 3) },
            secondaryAction = { TvAlertViewSlot(textThemeToUse, item, 4) },
        )
    }
}
