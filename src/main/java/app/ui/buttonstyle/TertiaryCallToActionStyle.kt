/*
 * Builds a PosterStyle from the current theme on every handle call, storing nothing on the
 * instance. theme reads the LocalTheme container, type resolves one typography weight slot through
 * it, and handle combines these with the local palette, the app accent colour, and the badge and
 * call-to-action styles inside one replaceable group that must open and close in pairs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.buttonstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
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
import app.ui.poster.PosterStyle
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
 * Builds the PosterStyle (the TV poster template's style) from the current theme, creating a fresh
 * style on each call with nothing kept on the handler. Kotlin form of the listed
 * TertiaryCallToActionStyle.java, read as PrimaryCallToActionStyle's: `typography.body` is Berlin and
 * `typography.label` Madrid (_1 bold, _3 regular).
 */
class TertiaryCallToActionStyle : ComposableResult<PosterStyle> {

    @Suppress("CAST_NEVER_SUCCEEDS")
    @OptIn(InternalComposeApi::class)
    private fun theme(composer: Composer): ThemeContainer = composer.consume(LocalTheme)

    /**
     * Picks one weight slot, such as berlin._3, from the theme's typography and resolves it with
     * the same composer.
     */
    private fun type(composer: Composer, slot: (TornadoTypography) -> TornadoTypographyWithVariant): TypographyStyle =
        slot(theme(composer).getColors().typography).typographyStyle(composer)

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): PosterStyle {
        // The matching endReplaceGroup runs only after the style is built, and an early return in
        // between would leave this group unbalanced.
        composer.startReplaceGroup(-132273189)
        val palette = composer.consume(ColorStateUtils.localColors)
        val content = palette.primary
        // Used twice, for the icon row's gap and for IncentivesGapStyle, so changing it moves
        // both.
        val spacing = 4.dp
        // Also used twice, as the bottom row's bottom padding and as the spacing between its
        // children.
        val bottomSpacing = 8.dp
        @Suppress("UNCHECKED_CAST")
        val colors = theme(composer).getColors().treatments.colors(composer) as List<ComposeTreatment>
        // The overlay is palette.container at 0.6 alpha, packed by toArgb into an ARGB Int and
        // widened to Long. The alpha byte comes out as 153, above 127, so both the Int and the
        // sign-extended Long are negative.
        val imageStyle = ImageStyle(
            colors,
            listOf(ComposeTreatment.ofColor(palette.container.copy(alpha = 0.6f).toArgb().toLong())),
        )
        // Regular Berlin is shared by three of the four text slots, and the second slot uses bold
        // Madrid.
        val body = type(composer) { it.berlin._3 }
        val iconSize = 16.dp
        // Copies the theme's badge style with topPadding set to zero and keeps its other fields as
        // given.
        val badgeStyle = (theme(composer).getTheme().badge.create(composer).handle(composer) as BadgeStyle).copy(topPadding = 0.dp)
        val progressStyle = ProgressStyle(composer.consume(LocalAppColors).accent, content.copy(alpha = 0.3f), 2.dp)
        // The poster's only call-to-action slot takes the header key's style rather than the start
        // state.
        val callToActionStyle = theme(composer).getTheme().callToAction
            .exitSpec(HeaderComposeKey.INSTANCE, composer, 0).handle(composer) as CallToActionStyle
        // Arguments are positional, so reordering them silently swaps slots of the same type, such
        // as the four text styles.
        val posterStyle = PosterStyle(
            // Used for both start and end padding, so the box inset stays symmetric.
            BoxContainerStyle(PaddingValues(start = 8.dp, end = 8.dp)),
            RowContainerStyle(PaddingValues(top = 6.dp), Arrangement.SpaceBetween, Alignment.Top),
            RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically),
            BoxContainerStyle(contentAlignment = Alignment.Center),
            RowContainerStyle(PaddingValues(bottom = bottomSpacing), Arrangement.spacedBy(bottomSpacing), Alignment.Bottom),
            ColumnContainerStyle(),
            ColumnContainerStyle(),
            RowContainerStyle(horizontalArrangement = Arrangement.SpaceBetween),
            imageStyle,
            RectangleShape,
            TornadoTextStyle(body, maxLines = 1),
            TornadoTextStyle(type(composer) { it.madrid._1 }, maxLines = 1),
            TornadoTextStyle(body, content.copy(alpha = 0.6f), maxLines = 1),
            TornadoTextStyle(body, content.copy(alpha = 0.6f), maxLines = 1),
            IconStyle(iconSize, content.copy(alpha = 0.8f)),
            IconStyle(iconSize, Color.Unspecified),
            badgeStyle,
            progressStyle,
            callToActionStyle,
            IncentivesGapStyle(spacing),
            DefaultFocusBorder,
            DefaultFocusScale,
        )
        composer.endReplaceGroup()
        return posterStyle
    }
}
