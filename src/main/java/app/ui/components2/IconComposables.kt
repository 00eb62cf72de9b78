package app.ui.components2

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.atom.DrawableIcons
import app.atom.ProgressIndicators
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.chips.ChipBinder
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.layout.support.SharedHelpers
import app.result.drawIcon
import app.template.IncentivesGapStyle
import app.tornado2.TornadoIncentive
import app.ui.text.TornadoTextStyle
import factory.api.BadgeStyle
import progressstyle.ProgressStyle

/**
 * Each function draws nothing when its nullable input is null, so callers can pass optional data
 * straight through.
 */
@Suppress("ModifierMissing")
internal object IconComposables {
    @Composable
    fun renderIcon(style: BadgeStyle, drawable: Drawable?, modifier: Modifier = Modifier) {
        if(drawable !=null)  drawIcon(drawable = drawable, modifier = modifier,style = style)
    }

    @Composable
    fun renderLabelledButton(label: String?, onClick: (() -> Unit)?, style: ButtonStyle) {
        // A button is drawn only when both the label and the handler are present. Either one being
        // null hides it.
        if(label != null && onClick != null) BasicButton(label, onClick = onClick, styleConfig = style)
    }

    @Composable
    fun renderDrawableLabel(style: IconStyle, drawable: Drawable?, label: String?, modifier: Modifier = Modifier) {
        // The label serves only as the content description, so a null label still draws the icon.
        if(drawable != null) DrawableIcons.styledDrawable(style = style, drawable = drawable, modifier = modifier, contentDescription = label)
    }

    @Composable
    fun renderItemList(chipStyles: IncentivesGapStyle?, tags: List<TornadoIncentive>?, modifier: Modifier = Modifier) {
        if(tags != null) {
            ChipBinder.renderChips(chipStyle = chipStyles, modifier = modifier, items = tags)
        }
    }

    @Composable
    fun renderFloatItems(rating: Float, averageRatingItems: List<AverageRatingItem>?, modifier: Modifier = Modifier) {
        if(averageRatingItems != null) {
            ChipBinder.renderFloatChips(rating = rating, items = averageRatingItems, modifier = modifier)
        }
    }

    @Composable
    fun renderImage(imageStyle: ImageStyle, uri: Uri?, contentDescription: String?, isPushImage: Boolean, modifier: Modifier = Modifier) {
        if(uri != null) {
            // The aspect ratio is applied only when the style sets one. The 1f fallback never
            // takes effect, because optionalRatio then stays a plain Modifier.
            val enableRatio: Boolean = imageStyle.imageRatio != null
            val ratio: Float = imageStyle.imageRatio ?: 1f

            val optionalRatio = if (enableRatio) {
                Modifier.aspectRatio(ratio)
            } else {
                Modifier
            }

            // The image always spans the full available width.
            val imageModifier = modifier.then(optionalRatio).fillMaxWidth()

            // Push images are rendered without a placeholder.
            SharedHelpers.renderImage(
                imageUri = uri,
                contentDescription = contentDescription,
                imageStyle = imageStyle,
                hidePlaceholder = isPushImage,
                modifier = imageModifier
            )
        }

    }

    @Composable
    fun renderBadge(progressStyle: ProgressStyle, badgeDrawable: Int?, modifier: Modifier = Modifier) {
        // badgeDrawable is a resource id passed to the progress indicator. A null id skips
        // drawing.
        if(badgeDrawable != null) {
            ProgressIndicators.progressIndicatorWithStyle(
                resId = badgeDrawable,
                style = progressStyle,
                modifier = modifier,
            )
        }
    }

    @Composable
    fun renderText(textStyle: TornadoTextStyle, title: String?, modifier: Modifier = Modifier) {
        if(title != null) {
            StyledText(title,style = textStyle, modifier = modifier)
        }
    }
}
