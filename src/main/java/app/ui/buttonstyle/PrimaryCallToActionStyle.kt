@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.buttonstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.callaction.HeaderComposeKey
import app.compose4.DefaultFocusBorder
import app.compose4.DefaultFocusScale
import app.dimens.ComposableResult
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.template.IncentivesGapStyle
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.theme3.ComposeTreatment
import app.theme4.ThemeContainer
import app.ui.card.CardStyle
import app.ui.style.BoxContainerStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import factory.api.BadgeStyle
import progressstyle.ProgressStyle
import theme.LocalAppColors
import typography.TornadoTypography
import typography.TornadoTypographyWithVariant
import typography.TypographyStyle
import typography.typographyStyle

/**
 * Builds the CardStyle (the TV card template's style) from the current theme, creating a fresh style
 * on each call with nothing kept on the handler. Kotlin form of the listed PrimaryCallToActionStyle.java
 * (its constructors take default masks and value classes; the Kotlin callers need the style typed),
 * read as SecondaryCallToActionStyle reads the theme: `tokens().typography.heading.<weight>` is Paris
 * (_1 bold, _3 regular), `tokens().imageColors` the treatments slot, `components().callToActions`
 * `defaultStyle` its start state and `style(CallToActionKind.Default)` the header key's style;
 * `ColorKt.defaultShape` is Compose's RectangleShape.
 */
class PrimaryCallToActionStyle : ComposableResult<CardStyle> {

    @Suppress("CAST_NEVER_SUCCEEDS")
    @OptIn(InternalComposeApi::class)
    private fun theme(composer: Composer): ThemeContainer = composer.consume(LocalTheme)

    private fun type(composer: Composer, slot: (TornadoTypography) -> TornadoTypographyWithVariant): TypographyStyle =
        slot(theme(composer).getColors().typography).typographyStyle(composer)

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): CardStyle {
        // Opens a composer group that endGroup closes just before the return. Any early exit added
        // between the two must also close it, or the group nesting is left unbalanced.
        composer.startReplaceGroup(-1252060802)
        val palette = composer.consume(ColorStateUtils.localColors)
        val content = palette.primary
        @Suppress("UNCHECKED_CAST")
        val colors = theme(composer).getColors().treatments.colors(composer) as List<ComposeTreatment>
        // Shared by the card itself and by its ProgressStyle, so changing it changes both.
        val progressThickness = 2.dp
        val imageStyle = ImageStyle(
            colors,
            listOf(ComposeTreatment.ofColor(palette.container.copy(alpha = 0.6f).toArgb().toLong())),
        )
        // The tertiary and quaternary text colours are computed identically, as content at 0.6f.
        val highlight = type(composer) { it.paris._3 }
        // Shared by both icon styles. The first is tinted with content at 0.8f, and the second
        // stays Color.Unspecified.
        val iconSize = 16.dp
        // The resolved theme value is cast to BadgeStyle. If the theme returns any other type,
        // this line fails with ClassCastException.
        val badgeStyle = (theme(composer).getTheme().badge.create(composer).handle(composer) as BadgeStyle).copy(topPadding = 0.dp)
        val progressStyle = ProgressStyle(composer.consume(LocalAppColors).accent, content.copy(alpha = 0.3f), progressThickness)
        // The two call-to-action styles come from different theme calls: the start state here and
        // the default kind's style below. The card takes both, each in its own slot.
        val callToActions = theme(composer).getTheme().callToAction
        val callToActionStyle = callToActions.startState(composer as ComposerImpl).handle(composer) as CallToActionStyle
        val moreActionsStyle = callToActions.exitSpec(HeaderComposeKey.INSTANCE, composer, 0).handle(composer) as CallToActionStyle
        // Arguments are positional and several share a type. Swapping two container or text styles
        // still compiles but moves a style into another slot, so keep the order of the CardStyle
        // constructor.
        val cardStyle = CardStyle(
            ColumnContainerStyle(verticalArrangement = Arrangement.spacedBy(4.dp)),
            // Used for both start and end padding, so the box inset stays symmetric.
            BoxContainerStyle(PaddingValues(start = 8.dp, end = 8.dp), Alignment.Center),
            RowContainerStyle(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom),
            RowContainerStyle(PaddingValues(top = 6.dp), Arrangement.Start, Alignment.Top),
            RowContainerStyle(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically),
            ColumnContainerStyle(),
            ColumnContainerStyle(),
            RowContainerStyle(horizontalArrangement = Arrangement.SpaceBetween),
            BoxContainerStyle(),
            imageStyle,
            RectangleShape,
            TornadoTextStyle(type(composer) { it.paris._1 }, maxLines = 2),
            TornadoTextStyle(type(composer) { it.paris._1 }, maxLines = 1),
            TornadoTextStyle(highlight, content.copy(alpha = 0.6f), maxLines = 2),
            TornadoTextStyle(highlight, content.copy(alpha = 0.6f), maxLines = 1),
            progressThickness,
            IconStyle(iconSize, content.copy(alpha = 0.8f)),
            IconStyle(iconSize, Color.Unspecified),
            badgeStyle,
            progressStyle,
            callToActionStyle,
            moreActionsStyle,
            IncentivesGapStyle(4.dp),
            DefaultFocusBorder,
            DefaultFocusScale,
        )
        composer.endReplaceGroup()
        return cardStyle
    }
}
