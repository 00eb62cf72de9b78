package horizontalcard

import androidx.compose.runtime.Composable
import app.contract.HorizontalCardStyle
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState

/**
 * One slot of a horizontal card, picked by kind. Several kinds render the same slot: 0 and 2 the
 * description, 1 and 3 the details, 5 and 14 the badge, 6 and 16 picto1, 9 and 17 the progress,
 * 10 and 18 the title, 11 and 19 the extra title, and 12 plus any other value the highlight. Kind
 * 7 renders picto3, 8 the extra highlight and 15 picto2. Kinds 4 and 13 both render the image; only
 * kind 4 can set its push flag. Kotlin form of the listed layout/blocks/BlockLabelContent.java (a
 * compiled composable body); each renderer draws nothing for a null input.
 */
@Composable
fun HorizontalCardSlot(style: HorizontalCardStyle, templateState: TemplateState, kind: Int) {
    val icons = templateState.icons
    when (kind) {
        0, 2 -> IconComposables.renderText(style.description, templateState.description)
        1, 3 -> IconComposables.renderText(style.details, templateState.details)
        // The flag is set when either an extra highlight text or a third icon exists. A null
        // icons object counts as no third icon.
        4 -> IconComposables.renderImage(
            style.image,
            templateState.imageUri,
            templateState.imageCaption,
            templateState.extraHighlight != null || icons?.icon3 != null,
        )
        // A missing icons object leaves the drawable null, and the badge is still rendered.
        5, 14 -> IconComposables.renderIcon(style.badge, icons?.icon4)
        6, 16 -> IconComposables.renderDrawableLabel(style.picto1, icons?.icon1, icons?.icon1Label)
        // Only kind 7 uses picto3 and icon3. That same icon also sets the image flag in kind 4.
        7 -> IconComposables.renderDrawableLabel(style.picto3, icons?.icon3, icons?.icon3Label)
        8 -> IconComposables.renderText(style.extraHighlight, templateState.extraHighlight)
        // progress may be null and is passed on unchanged.
        9, 17 -> IconComposables.renderBadge(style.progress, templateState.progress)
        10, 18 -> IconComposables.renderText(style.title, templateState.title)
        11, 19 -> IconComposables.renderText(style.extraTitle, templateState.extraTitle)
        13 -> IconComposables.renderImage(style.image, templateState.imageUri, templateState.imageCaption, false)
        15 -> IconComposables.renderDrawableLabel(style.picto2, icons?.icon2, icons?.icon2Label)
        else -> IconComposables.renderText(style.highlight, templateState.highlight)
    }
}
