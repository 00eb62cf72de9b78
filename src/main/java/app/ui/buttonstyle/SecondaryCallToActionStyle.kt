@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.buttonstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose4.DefaultFocusBorder
import app.compose4.DefaultFocusScale
import app.contract.HorizontalCardStyle
import app.handler.AbstractHandler
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.theme3.ComposeTreatment
import app.theme4.ThemeContainer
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
 * Builds the HorizontalCardStyle from the current theme, creating a fresh style on each call with
 * nothing cached on the handler. Kotlin form of the listed SecondaryCallToActionStyle.java (its
 * constructors take default masks and value classes; it reads a theme generation the tree does not
 * hold): the palette's content is primary, its surface container, its accent LocalAppColors' accent;
 * `tokens().typography.<family>.<weight>.<size>` is the family's weight slot (title Kinshasa,
 * heading Paris, label Madrid; _1 bold, _3 regular); `components().badges.style` the theme's badge
 * slot, `components().callToActions.defaultStyle` its call-to-action start state (the header key).
 */
class SecondaryCallToActionStyle : AbstractHandler() {

    @Suppress("CAST_NEVER_SUCCEEDS")
    @OptIn(InternalComposeApi::class)
    private fun theme(composer: Composer): ThemeContainer = composer.consume(LocalTheme)

    private fun type(composer: Composer, slot: (TornadoTypography) -> TornadoTypographyWithVariant): TypographyStyle =
        slot(theme(composer).getColors().typography).typographyStyle(composer)

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any {
        // Opens a composer group that endGroup closes just before the return. An early exit added
        // in between must close it too, or the group nesting is left unbalanced.
        composer.startReplaceGroup(560874370)
        val palette = composer.consume(ColorStateUtils.localColors)
        val content = palette.primary
        // Used only by the ProgressStyle further down, not by the card layout.
        val progressThickness = 2.dp
        // The only image treatment is the theme surface colour copied with 0.6f.
        val imageStyle = ImageStyle(
            emptyList(),
            listOf(ComposeTreatment.ofColor(palette.container.copy(alpha = 0.6f).toArgb().toLong())),
        )
        // The theme's badge, with no top padding.
        val badgeStyle = (theme(composer).getTheme().badge.create(composer).handle(composer) as BadgeStyle).copy(topPadding = 0.dp)
        val title = type(composer) { it.kinshasa._3 }
        // Only this text style passes TextDefaults.DefaultAlign (read as Start).
        val extraHighlight = TornadoTextStyle(title, maxLines = 1, align = TextAlign.Start)
        // The accent colour comes first and content at 0.3f second, the same order as in
        // PrimaryCallToActionStyle.
        val progressStyle = ProgressStyle(composer.consume(LocalAppColors).accent, content.copy(alpha = 0.3f), progressThickness)
        // The resolved theme value is cast to CallToActionStyle. If the theme returns any other
        // type, this line fails with ClassCastException.
        val callToActionStyle = theme(composer).getTheme().callToAction.startState(composer as ComposerImpl).handle(composer) as CallToActionStyle
        // Arguments are positional and many share a type. Swapping two container, icon or text
        // styles still compiles but restyles the wrong part, so keep the HorizontalCardStyle
        // constructor order.
        val horizontalCardStyle = HorizontalCardStyle(
            ColumnContainerStyle(verticalArrangement = Arrangement.spacedBy(4.dp)),
            RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(18.dp)),
            ColumnContainerStyle(PaddingValues(bottom = 4.dp)),
            BoxContainerStyle(PaddingValues(6.dp, 4.dp, 6.dp, 6.dp)),
            RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically),
            ColumnContainerStyle(verticalArrangement = Arrangement.Center),
            RowContainerStyle(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top),
            ColumnContainerStyle(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center),
            RowContainerStyle(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Bottom),
            imageStyle,
            RoundedCornerShape(0.dp),
            badgeStyle,
            IconStyle(16.dp, content.copy(alpha = 0.8f)),
            IconStyle(16.dp, Color.Unspecified),
            // This third icon is larger, at 47, than the two 16-size icons above, and it is left
            // Color.Unspecified.
            IconStyle(47.dp, Color.Unspecified),
            extraHighlight,
            progressStyle,
            TornadoTextStyle(type(composer) { it.paris._1 }, maxLines = 1),
            TornadoTextStyle(title, maxLines = 1),
            TornadoTextStyle(title, content.copy(alpha = 0.6f), maxLines = 1),
            TornadoTextStyle(title, content.copy(alpha = 0.6f), maxLines = 1),
            TornadoTextStyle(title, maxLines = 3),
            callToActionStyle,
            TornadoTextStyle(type(composer) { it.madrid._3 }, Color.Unspecified),
            DefaultFocusBorder,
            DefaultFocusScale,
        )
        composer.endReplaceGroup()
        return horizontalCardStyle
    }
}
