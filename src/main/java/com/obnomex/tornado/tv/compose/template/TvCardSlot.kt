package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import app.ui.card.CardStyle
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState

/**
 * One slot of a TV card, picked by kind. Kind 0 is the badge drawn from icon4, 1 the incentive
 * list, 2 and 3 the second and first picto, and 4 the progress. Kinds 5 to 8 are the extra title,
 * title, highlight and details texts. Any other value renders the image. Kotlin form of the listed
 * layout/blocks/BlockTextContent.java (a compiled composable body): the same calls in the same
 * order; each renderer draws nothing for a null input.
 */
@Composable
fun TvCardSlot(cardStyle: CardStyle, templateState: TemplateState, kind: Int) {
    val icons = templateState.icons
    when (kind) {
        // icons may be null. The badge is then rendered with a null drawable rather than skipped.
        0 -> IconComposables.renderIcon(cardStyle.badge, icons?.icon4)
        // incentives is passed straight through, even when it is null.
        1 -> IconComposables.renderItemList(cardStyle.incentives, templateState.incentives)
        2 -> IconComposables.renderDrawableLabel(cardStyle.picto2, icons?.icon2, icons?.icon2Label)
        // Same pattern as kind 2, but using picto1, icon1 and icon1Label.
        3 -> IconComposables.renderDrawableLabel(cardStyle.picto1, icons?.icon1, icons?.icon1Label)
        // progress may be null; it is passed on unchanged.
        4 -> IconComposables.renderBadge(cardStyle.progress, templateState.progress)
        5 -> IconComposables.renderText(cardStyle.extraTitle, templateState.extraTitle)
        6 -> IconComposables.renderText(cardStyle.title, templateState.title)
        7 -> IconComposables.renderText(cardStyle.highlight, templateState.highlight)
        8 -> IconComposables.renderText(cardStyle.details, templateState.details)
        // The image is a push image when the item has at least one incentive; an empty list counts
        // as none.
        else -> IconComposables.renderImage(
            cardStyle.image,
            templateState.imageUri,
            templateState.imageCaption,
            !templateState.incentives.isNullOrEmpty(),
        )
    }
}
