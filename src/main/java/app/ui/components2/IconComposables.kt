/*
 * Collects small composable helpers that each forward to a design-system component only when their
 * nullable input is present, and emit nothing when it is null. Callers can therefore pass optional
 * data straight through without their own checks. Most take an optional Modifier and hand it on as
 * given. renderImage is the exception: it builds sizing, placeholder and treatment logic around
 * the image loader.
 */
package app.ui.components2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.atom.DrawableIcons
import app.atom.ProgressIndicators
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.common.ThemeUtils
import app.image5.loadUriImage
import app.theme3.applyTreatments
import app.result.drawIcon
import app.template.IncentivesGapStyle
import app.tornado2.TornadoIncentive
import app.ui.text.TornadoTextStyle
import factory.api.BadgeStyle
import progressstyle.ProgressStyle

@Suppress("ModifierMissing")
internal object IconComposables {
    @Composable
    fun renderIcon(style: BadgeStyle, drawable: Drawable?, modifier: Modifier = Modifier) {
        if(drawable !=null)  drawIcon(drawable = drawable, modifier = modifier,style = style)
    }

    @Composable
    fun renderLabelledButton(label: String?, onClick: (() -> Unit)?, style: ButtonStyle) {
        // Both the label and onClick are required. A label without a handler, or a handler without
        // a label, draws no button.
        if(label != null && onClick != null) BasicButton(label, onClick = onClick, styleConfig = style)
    }

    @Composable
    fun renderDrawableLabel(style: IconStyle, drawable: Drawable?, label: String?, modifier: Modifier = Modifier) {
        // Only the drawable decides whether anything is drawn. A null label still shows the icon,
        // just without a content description.
        if(drawable != null) DrawableIcons.styledDrawable(style = style, drawable = drawable, modifier = modifier, contentDescriptor = label)
    }

    @Composable
    fun renderItemList(chipStyles: IncentivesGapStyle?, tags: List<TornadoIncentive>?, modifier: Modifier = Modifier) {
        if(tags != null) {
            // With no style object, the chips are laid out with a 0.dp gap between them.
            IncentiveChips(incentives = tags, gap = chipStyles?.gap ?: 0.dp, modifier = modifier)
        }
    }

    @Composable
    fun renderFloatItems(rating: Float, averageRatingItems: List<TornadoIncentive>?, modifier: Modifier = Modifier) {
        if(averageRatingItems != null) {
            // The rating value itself becomes the gap between chips: a rating of 4.5f gives 4.5.dp
            // of spacing.
            IncentiveChips(incentives = averageRatingItems, gap = rating.dp, modifier = modifier)
        }
    }

    @Composable
    fun renderImage(imageStyle: ImageStyle, uri: Uri?, contentDescription: String?, isPushImage: Boolean, modifier: Modifier = Modifier) {
        if(uri != null) {
            // An aspect ratio is applied only when the style sets one. The 1f default is never
            // used, because optionalRatio falls back to a plain Modifier. With imageRatio 1.5f, an
            // image 300dp wide gets a height of 200dp.
            val enableRatio: Boolean = imageStyle.imageRatio != null
            val ratio: Float = imageStyle.imageRatio ?: 1f

            val optionalRatio = if (enableRatio) {
                Modifier.aspectRatio(ratio)
            } else {
                Modifier
            }

            // The image always spans the full available width.
            val imageModifier = modifier.then(optionalRatio).fillMaxWidth()

            // Push images are rendered without a placeholder. Others show the theme's placeholder
            // colour while loading.
            val theme = LocalContext.current.theme
            // remember is keyed on the theme, so the colour attribute is resolved again only when
            // the theme changes. Each lookup is given a fresh TypedValue.
            val placeholderColor = remember(theme) { ThemeUtils.resolveColor(theme, 2130968680, TypedValue()) }
            // Style treatments are applied on top of the ratio and width modifiers, and the
            // style's gravity is passed through as the request extra.
            loadUriImage(
                uri = uri,
                contentDescription = contentDescription,
                modifier = imageModifier.applyTreatments(imageStyle.treatments),
                placeholder = if (isPushImage) null else ColorPainter(Color(placeholderColor)),
                contentScale = imageStyle.contentScale,
                requestExtra = imageStyle.gravity,
            )
        }

    }

    @Composable
    fun renderBadge(progressStyle: ProgressStyle, badgeDrawable: Int?, modifier: Modifier = Modifier) {
        // badgeDrawable is the progress percentage passed to the progress indicator. A null value
        // skips drawing.
        if(badgeDrawable != null) {
            ProgressIndicators.progressIndicatorWithStyle(
                progress = badgeDrawable,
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
