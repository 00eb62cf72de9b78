package jumbotron

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.BasicText
import app.atom.ProgressIndicators
import app.calltoaction.JumbotronSquareState
import app.calltoaction.JumbotronSquareStyle
import app.calltoaction.callToActionContent
import app.compose.calltoaction.ComponentStyleFactory
import app.image5.loadUriImage
import app.theme2.ColorStateUtils
import app.ui.components2.IconComposables
import app.template.IncentivesGapStyle
import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronOrientation
import progressstyle.ProgressStyle

/**
 * The jumbotron style in use below a JumbotronSquare, which its content reads.
 */
private val LocalJumbotronSquareStyle = staticCompositionLocalOf<JumbotronSquareStyle?> { null }

/**
 * The jumbotron square: the item's background image behind, the square image (at most the style's
 * image width, in its shape and padding) and [content] beside it in a row (horizontal orientation)
 * or above it in a column, the style's padding around. Without a [style] the theme's (the
 * ComponentStyleFactory kind 11 JumbotronSquareStyle) is used; [content] reads the same style.
 */
@Composable
fun JumbotronSquare(
    state: JumbotronSquareState,
    modifier: Modifier = Modifier,
    style: JumbotronSquareStyle? = null,
    content: @Composable () -> Unit = { JumbotronSquareContent(state) },
) {
    val jumbotronStyle = style ?: (ComponentStyleFactory(11).handle(currentComposer) as JumbotronSquareStyle)
    CompositionLocalProvider(LocalJumbotronSquareStyle provides jumbotronStyle) {
        Box(modifier) {
            state.logoUri?.let {
                loadUriImage(it, state.logoCaption, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            }
            val image: @Composable (Modifier) -> Unit = { imageModifier ->
                state.imageUri?.let {
                    loadUriImage(
                        it,
                        state.imageCaption,
                        imageModifier
                            .padding(jumbotronStyle.imagePadding)
                            .widthIn(max = jumbotronStyle.imageMaxWidth)
                            .aspectRatio(1f)
                            .clip(jumbotronStyle.shape),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            if (jumbotronStyle.orientation == JumbotronOrientation.HORIZONTAL) {
                Row(
                    Modifier.padding(jumbotronStyle.padding),
                    horizontalArrangement = Arrangement.spacedBy(jumbotronStyle.padding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    image(Modifier)
                    Column(Modifier.weight(1f)) { content() }
                }
            } else {
                Column(
                    Modifier.padding(jumbotronStyle.padding),
                    verticalArrangement = Arrangement.spacedBy(jumbotronStyle.padding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    image(Modifier)
                    content()
                }
            }
        }
    }
}

/**
 * The jumbotron's texts, from the top: the extra title, the title, the extra details, the
 * description, the incentives and the progress (over the style's fraction of the width), each
 * followed by the style's spacing; then the item's buttons (its primary action, its download and
 * bookmark actions, the info button).
 */
@Composable
fun JumbotronSquareContent(state: JumbotronSquareState) {
    val style = LocalJumbotronSquareStyle.current
        ?: (ComponentStyleFactory(11).handle(currentComposer) as JumbotronSquareStyle)
    Column(Modifier.fillMaxWidth()) {
        state.extraTitle?.let {
            IconComposables.renderText(style.extraTitleTextStyle, it)
            Spacer(Modifier.height(style.extraTitleSpacingBottom))
        }
        IconComposables.renderText(style.titleTextStyle, state.title)
        state.extraDetails?.let {
            IconComposables.renderText(style.extraDetailsTextStyle, it)
            Spacer(Modifier.height(style.extraDetailsSpacingBottom))
        }
        state.description?.let { BasicText(it, style = TextStyle(color = style.descriptionTextColor)) }
        if (!state.incentives.isNullOrEmpty()) {
            Spacer(Modifier.height(style.incentiveSpacingBottom))
            IconComposables.renderItemList(IncentivesGapStyle(style.incentiveGap), state.incentives)
        }
        state.progressBar?.let {
            Spacer(Modifier.height(style.progressBarSpacingBottom))
            val colors = ColorStateUtils.localColors.current
            ProgressIndicators.progressIndicatorWithStyle(
                it.progressValue,
                ProgressStyle(colors.highlight, colors.primary.copy(alpha = 0.3f), 4.dp),
                Modifier.fillMaxWidth(style.progressWidthFraction),
            )
        }
        callToActionContent(
            style, state.action, state.stronglyBoundSecondaryActions, state.downloadHelper, state.bookmarkStates,
            state.onPrimaryActionClick, state.onSecondaryActionClick, state.onMoreActionClick, showIcon = false,
        )
    }
}
