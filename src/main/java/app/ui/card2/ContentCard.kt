/*
 * Draws a horizontal content card from a ContentCardUiModel. On one side is an image box with an
 * optional badge and playback indicator. On the other is a text column for labels, header, text
 * and title line, footer and score bar. A single remembered focus flag drives the background tint,
 * the image border colour and the outline colour together. Pointer clicks and key clicks both call
 * the same uiModel.onClick.
 */
@file:JvmName("ContentCard")

package app.ui.card2

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import apptheme.AppTheme
import apptheme.outlineStroke
import apptheme.resolve
import brand.LocalBrandColors
import cards.ContentCardStyle
import cards.ContentCardUiModel
import designsystem.MarkupText
import designsystem.ProgressBar
import designsystem.ProgressBarHeight
import designsystem.ThemedText
import drawables.DrawableImage
import images.ImageSource
import images.RemoteImage
import images.toUri
import imaging.ImageEffect
import imaging.imageEffects
import labels.LabelList
import modifiers.focusHandling
import modifiers.keyClickable
import modifiers.outline
import playback.PlaybackIndicator
import richtext.RichTextOptions
import app.theme.LocalTheme

/**
 * The style default is read from LocalTheme during composition, so callers only pass style to
 * override the theme. The caller's modifier is applied first on the outer Row, before this card's
 * own clip and sizing.
 */
@Composable
fun renderCard(
    uiModel: ContentCardUiModel,
    modifier: Modifier,
    style: ContentCardStyle = LocalTheme.current.styles().contentCard.resolve()
) {
    val onClick = uiModel.onClick
    val title = uiModel.title
    val text = uiModel.text
    val footer = uiModel.footer
    val description = uiModel.description
    val score = uiModel.score
    val isWatchingNow = uiModel.isWatchingNow
    val interactionSource = remember { MutableInteractionSource() }
    // This flag is remembered so it survives recomposition. Only the focusHandling callback on the
    // Row writes it, and the three colour values below read it.
    val isFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
    // When focused, the row background is the brand primary colour at 10% alpha; otherwise it is
    // transparent.
    val color = if (isFocused.value) {
        LocalBrandColors.current.primary.copy(alpha = 0.1f)
    } else {
        Color.Transparent
    }
    val borderColor = if (isFocused.value) {
        LocalBrandColors.current.primary
    } else {
        Color.Transparent
    }
    // Despite its name, this value is the colour of the image outline stroke, not a background
    // fill: black when focused, transparent when not.
    val calculatedBackgroundColor =
        if (isFocused.value) {
            Color.Black
        } else {
            Color.Transparent
        }
    val borderWidth = style.borderWidth
    val imageCornerRadius = style.imageCornerRadius
    val outlineWidth = style.outlineWidth

    // Clip comes before background so the focus tint follows the rounded corners. Padding comes
    // last, so content is inset inside the fixed style height.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(style.cornerRadius))
            .background(color)
            .focusHandling(onFocusChanged = { isFocused.value = it })
            .clickable(onClick = onClick)
            .keyClickable(onClick, interactionSource)
            .fillMaxWidth()
            .height(style.height)
            .padding(style.padding),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.CenterEnd) {
            // The outline sits between the border and the clipped image
            val outlineRadius = imageCornerRadius + outlineWidth
            // Layers run from the outside in: a border with radius outlineRadius + borderWidth,
            // padding by borderWidth, an outline with radius outlineRadius, then a clip at
            // imageCornerRadius. This keeps the corners concentric. For example, with a corner
            // radius of 8dp, outline 2dp and border 1dp, the radii are 11dp, 10dp and 8dp. While
            // the image loads, the content colour at 10% alpha is shown.
            RemoteImage(
                ImageSource.toUri(uiModel.image?.url),
                null,
                Modifier
                    .size(style.imageSize)
                    .border(borderWidth, borderColor, RoundedCornerShape(outlineRadius + borderWidth))
                    .padding(borderWidth)
                    .outline(
                        RoundedCornerShape(outlineRadius),
                        outlineStroke(calculatedBackgroundColor, outlineWidth)
                    )
                    .clip(RoundedCornerShape(imageCornerRadius))
                    .imageEffects(
                        if (isWatchingNow) listOf(ImageEffect.overlay(style.watchingOverlay)) else emptyList()
                    ),
                ColorPainter(AppTheme.colors.content.copy(alpha = 0.1f)),
                null,
                null,
                ContentScale.Crop
            )
            // The badge padding adds outlineWidth so the badge clears the outline stroke.
            // style.alignBadgeToStart picks either the start edge or the top centre.
            uiModel.badge?.let {
                DrawableImage(
                    it,
                    Modifier
                        .padding(horizontal = 4.dp + outlineWidth, vertical = 2.dp + outlineWidth)
                        .align(if (style.alignBadgeToStart) Alignment.CenterStart else Alignment.TopCenter)
                )
            }
            // The indicator appears under the same condition as the watching overlay effect on the
            // image.
            if (isWatchingNow) {
                PlaybackIndicator(true, Modifier.size(style.indicatorSize))
            }
        }
        // weight(1f) gives this column all the row width left after the image. Its children are
        // packed toward the bottom with 2dp gaps.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            description?.let {
                // The description, when present, is shown as a label list in the style's label
                // style.
                LabelList(style.labelStyle, it)
            }
            uiModel.header?.let {
                // The header style is resolved from the typography token on each composition, and
                // its line count is capped by style.headerMaxLines.
                val headerStyle = resolve(AppTheme.typography.styles().card.header.primary.token)
                ThemedText(
                    text = it,
                    color = AppTheme.colors.content,
                    textAlign = TextAlign.Start,
                    maxLines = style.headerMaxLines,
                    style = headerStyle
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Blank strings count as absent, so a text of "  " produces no element and no
                // separator.
                val visibleText = text?.takeUnless { it.isBlank() }
                if (visibleText != null) {
                    // weight(1f, fill = false) lets the text shrink to fit. Because Row measures
                    // unweighted children first, the separator and title get their width before
                    // the text does. basicMarquee scrolls the text when it overflows.
                    ThemedText(
                        text = visibleText,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .basicMarquee(),
                        color = style.textColor,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.styles().card.body.regular.textStyle()
                    )
                }
                // Separator shown only when both text and title are present
                if (!text.isNullOrBlank() && !title.isNullOrBlank()) {
                    ThemedText(
                        text = style.separator,
                        color = style.textColor,
                        style = AppTheme.typography.styles().card.body.regular.textStyle()
                    )
                }
                // The title is unweighted and limited to one line, so it keeps its full measured
                // width ahead of the text.
                val visibleTitle = title?.takeUnless { it.isBlank() }
                if (visibleTitle != null) {
                    ThemedText(
                        text = visibleTitle,
                        color = style.textColor,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = AppTheme.typography.styles().card.body.regular.textStyle()
                    )
                }
            }
            // The footer is parsed as markup using the style's footer colour and line limit, and
            // it is skipped when blank.
            val visibleFooter = footer?.takeUnless { it.isBlank() }
            if (visibleFooter != null) {
                MarkupText(
                    visibleFooter,
                    RichTextOptions(
                        AppTheme.typography.styles().card.body.regular.richTextStyle(),
                        style.footerColor,
                        style.footerMaxLines,
                        TextAlign.Start
                    )
                )
            }
            // Progress bar for score
            score?.let {
                // The score is passed to ProgressBar after toFloat, with no scaling in this
                // method. The bar spans the column width with 8dp of space above it.
                ProgressBar(
                    progress = it.toFloat(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(ProgressBarHeight)
                )
            }
        }
    }
}
