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
import slots.renderSlots
import theme.LocalTextStyle
import app.account.storage.resolveTextTheme
import javax.inject.Inject

class TvAlertViewTemplateFactory @Inject internal constructor(
    private val iconsHelper: IconsHelper,
    private val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    private val templateActionBindingFactory: TemplateActionBindingFactory,
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        // item and templateId come from the TemplateScope receiver.
        val uiModel = item
            .mapToItemModel(
                iconsHelper,
                serviceIconTypeConfig,
                templateId,
                templateActionBindingFactory,
            )
        // The text theme is resolved once from the composition and shared by every slot.
        val textThemeToUse = LocalTextStyle.current.textTheme.value.resolve().resolveTextTheme()

        // Each slot gets one part of the alert. renderAlertContent uses the same slot pairing, so
        // change both together.
        renderSlots(
            kDebugView = { BodyText(textThemeToUse,uiModel) },
            kPageNumberView = { Title(uiModel, textThemeToUse) },
            kForegroundColorView = { Subtitle(textThemeToUse,uiModel) },
            kBackgroundColorView = { IsLiked(uiModel,textThemeToUse) },
            kImageView = { Image(uiModel,textThemeToUse) },
            kAdvertisementTextView = { MainIcon(uiModel,textThemeToUse) },
            kCheckmarkView = { Logo(uiModel,textThemeToUse) },
        )
    }

    /**
     * Renders straight from a TemplateState, with no mapping to an item model.
     */
    @Composable
    fun renderAlertContent(
        item: TemplateState,
    ) {
        val textThemeToUse = LocalTextStyle.current.textTheme.value.resolve().resolveTextTheme()
        // Icon references are converted under the AlertView template id. When there is no
        // reference, or conversion gives null, the item's ready-made icon is used, which may also
        // be null.
        val icon = item.iconRefs?.icon1?.convertIconToDrawable(
            ContentTemplateId.AlertView,
            iconsHelper,
            serviceIconTypeConfig,
        ) ?: item.icons?.icon1

        // The logo follows the same fallback as the icon.
        val logo = item.iconRefs?.logo?.convertIconToDrawable(
            ContentTemplateId.AlertView,
            iconsHelper,
            serviceIconTypeConfig,
        ) ?: item.icons?.logo

        renderSlots(
            kDebugView = { BodyText(item, textThemeToUse) },
            kPageNumberView = { Title(item, textThemeToUse) },
            kForegroundColorView = { Subtitle(item, textThemeToUse) },
            kBackgroundColorView = { IsLiked(item, textThemeToUse) },
            kImageView = { Image(logo, item, textThemeToUse, icon) },
            kAdvertisementTextView = { MainIcon(item, textThemeToUse) },
            kCheckmarkView = { Logo(item, textThemeToUse) },
        )
    }
}
