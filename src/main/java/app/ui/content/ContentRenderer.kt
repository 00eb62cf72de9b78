/*
 * Builds an offer card from a model and a style. renderSurface draws the rounded, brushed
 * container and stacks renderBody, renderDetails and renderButtons in one column, with spacers
 * between them. Most text goes through renderLabel. When a value is null, renderLabel draws an
 * empty spacer one line tall, so cards with missing fields keep the same vertical rhythm. Every
 * size, colour and text style comes from the OfferCardStyle, which is passed unchanged to each
 * part; the model is only read.
 */
package app.ui.content

import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.leanback.transition.c_2
import app.tornado2.ActionItem
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.feature.FeatureList
import app.compose4.borderOnFocus
import app.image.CardImage
import app.pill.PillStyle
import app.pill.PillStyles
import app.surface.BrushedContainer
import app.theme4.ThemeContainer
import app.theme.LocalTheme
import app.theme.resolveStyle
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * Renders the header of an offer card: the optional pill and promo end date,
 * the title and the optional image.
 */
@Composable
fun renderBody(model: OfferCardItemModel, style: OfferCardStyle, withHeader: Boolean) {
    val pillPadding = style.pillPadding

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The pill, the promo end date and the inner gap are drawn only when withHeader is true;
        // the title and the image are drawn either way.
        if (withHeader) {
            if (model.pill != null) {
                // resolveStyle picks the primary variant from the theme's pill styles; the cast
                // throws ClassCastException if the result is not a PillStyle.
                val pillStyle = resolveStyle { pillStyles: PillStyles -> pillStyles.primary } as PillStyle
                c_2.q(Modifier.padding(pillPadding), model.pill, pillStyle)
            } else {
                // Keeps the pill's place so that cards stay aligned
                renderLabel(
                    text = model.pill,
                    style = style.titleStyle,
                    modifier = Modifier.padding(pillPadding)
                )
            }

            // A null promo end date still takes up one line of promoEndDateStyle height through
            // renderLabel.
            renderLabel(
                text = model.promoEndDate,
                style = style.promoEndDateStyle
            )

            Spacer(Modifier.height(style.containerInnerGap))
        }

        // Primary offer title
        renderLabel(
            text = model.title,
            style = style.titleStyle,
            modifier = Modifier.padding(style.titlePadding)
        )

        // The image is copied into a local so the null check smart-casts. When present, it fills
        // the width at the fixed imageHeight; a null image leaves no reserved space.
        val image = model.image
        if (image != null) {
            CardImage(
                image,
                Modifier.fillMaxWidth().height(style.imageHeight),
                contentDescription = null
            )
        }
    }
}

/**
 * Renders the free trial, price, duration, features and activation instructions of an offer card.
 */
@Composable
fun renderDetails(model: OfferCardItemModel, style: OfferCardStyle) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        renderLabel(
            text = model.freeTrial,
            style = style.freeTrialStyle
        )

        // The price style depends on the free trial. A non-null, non-empty freeTrial selects
        // priceStyle; a null or empty string selects priceStyleAlternative. An empty freeTrial is
        // still drawn as a label by the call above, since renderLabel swaps in a spacer only for
        // null.
        renderLabel(
            text = model.pricePeriodicity,
            style = if (model.freeTrial != null && model.freeTrial.isNotEmpty())
                style.priceStyle
            else
                style.priceStyleAlternative
        )

        renderLabel(
            text = model.duration,
            style = style.durationStyle
        )

        // The features sit in a vertically padded column only when present; unlike the labels, a
        // null list leaves no placeholder space.
        val value = model.features
        if (value != null) {
            Column(modifier = Modifier.padding(vertical = style.featuresPadding)) {
                FeatureList(items = value)
            }
        }

        renderLabel(
            text = model.instructionsToActivate,
            style = style.moreInfoStyle
        )
    }
}

/**
 * Renders the action button and the optional "more information" button of an offer card.
 */
@Composable
fun renderButtons(model: OfferCardItemModel, style: OfferCardStyle) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Only an ActionItem.Simple produces the main button; any other action kind, or null,
        // draws nothing in its place.
        val simpleAction = model.action as? ActionItem.Simple
        if (simpleAction != null) {
            val text = simpleAction.text
            // actionEnabled set to false gives a Disabled button, which is still drawn with its
            // text.
            val state = if (!model.actionEnabled) BasicButtonState.Disabled else BasicButtonState.Enabled

            // A missing onActionClick becomes a no-op lambda, so the button still renders.
            BasicButton(
                text = text,
                onClick = model.onActionClick ?: { },
                modifier = Modifier.padding(style.actionPaddings),
                state = state
            )
        }

        val moreInformation = model.moreInformation
        if (moreInformation != null) {
            // Uses the theme's secondary button style, read from LocalTheme during composition;
            // the cast throws if resolveStyle returns anything other than a ButtonStyle.
            BasicButton(
                text = moreInformation,
                onClick = model.onMoreInfoClick ?: { },
                style = resolveStyle(LocalTheme.current.theme.buttons.secondary()) as ButtonStyle
            )
        }
    }
}

/**
 * Renders an offer card: its surface (card background) with the header, the details
 * and the buttons.
 */
@Composable
fun renderSurface(
    model: OfferCardItemModel,
    withHeader: Boolean,
    modifier: Modifier,
    style: OfferCardStyle,
    isClickable: Boolean
) {
    // Starts as the empty Modifier, so chaining it with then has no effect when the card is not
    // clickable.
    var clickModifier: Modifier = Modifier
    if (isClickable) {
        clickModifier = g_2.a(
            Modifier.borderOnFocus(
                onClick = { },
                focused = false
            )
        )
    }

    // The caller's modifier is applied first, then the fixed containerAWidth, then the click
    // modifier.
    BrushedContainer(
        modifier = modifier.width(style.containerAWidth).then(clickModifier),
        shape = RoundedCornerShape(style.containerARadius),
        color = style.containerBackground,
        border = style.containerBorderStroke
    ) {
        // IntrinsicSize.Max sizes the column to the largest intrinsic height of its content, which
        // gives the weighted spacer below a bounded height to fill.
        Column(
            modifier = Modifier
                .padding(style.containerPadding)
                .height(IntrinsicSize.Max),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderBody(
                model = model,
                style = style,
                withHeader = withHeader
            )
            // The gap between header and details is fixed; the gap before the buttons is at least
            // containerGap and grows to absorb the remaining height.
            Spacer(Modifier.height(style.containerGap))
            renderDetails(
                model = model,
                style = style
            )
            // Pushes the buttons to the bottom of the card
            Spacer(Modifier.heightIn(min = style.containerGap).weight(1f))
            renderButtons(
                model = model,
                style = style
            )
        }
    }
}

/**
 * Renders an optional text label, or a [Spacer] of the height of one line of [style]
 * if [text] is null (preserving layout alignment).
 */
@Composable
fun renderLabel(
    text: String?,
    style: TornadoTextStyle,
    modifier: Modifier = Modifier
) {
    if (text != null) {
        StyledText(text, style, modifier)
    } else {
        val typography = style.typography
        // rememberTextMeasurer keeps one measurer across recompositions, but the measurement below
        // runs again on every composition of this branch.
        val textMeasurer = rememberTextMeasurer()
        // The density turns the measured pixel height into dp. For example, a 48 px line at
        // density 2.0 gives a 24 dp spacer, so the placeholder matches a real label set in the
        // same style.
        val density = LocalDensity.current

        // Compute the line height from a sample string
        val height = textMeasurer.measure(AnnotatedString("Example"), typography.textStyle).size.height

        Spacer(
            modifier
                .height(with(density) { height.toDp() })
                .padding(typography.horizontalPadding, typography.verticalPadding)
        )
    }
}
