package poster

import androidx.compose.runtime.Composable
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState
import app.ui.poster.PosterStyle

/**
 * One slot of a TV poster, picked by kind, with the kinds of the TV card's slots (TvCardSlot):
 * 0 the badge drawn from icon4, 1 the incentive list, 2 and 3 the second and first picto, 4 the
 * progress, 5 to 8 the extra title, title, highlight and details texts, any other value the image
 * (a push image when the item has at least one incentive). The poster template passes the same
 * kinds in the same order as the card template, and PosterStyle carries the same parts.
 */
@Composable
fun TemplateSlot(posterStyle: PosterStyle, templateState: TemplateState, kind: Int) {
    val icons = templateState.icons
    when (kind) {
        0 -> IconComposables.renderIcon(posterStyle.badge, icons?.icon4)
        1 -> IconComposables.renderItemList(posterStyle.incentives, templateState.incentives)
        2 -> IconComposables.renderDrawableLabel(posterStyle.picto2, icons?.icon2, icons?.icon2Label)
        3 -> IconComposables.renderDrawableLabel(posterStyle.picto1, icons?.icon1, icons?.icon1Label)
        4 -> IconComposables.renderBadge(posterStyle.progress, templateState.progress)
        5 -> IconComposables.renderText(posterStyle.extraTitle, templateState.extraTitle)
        6 -> IconComposables.renderText(posterStyle.title, templateState.title)
        7 -> IconComposables.renderText(posterStyle.highlight, templateState.highlight)
        8 -> IconComposables.renderText(posterStyle.details, templateState.details)
        else -> IconComposables.renderImage(
            posterStyle.image,
            templateState.imageUri,
            templateState.imageCaption,
            !templateState.incentives.isNullOrEmpty(),
        )
    }
}
