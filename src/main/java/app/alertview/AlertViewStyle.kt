/*
 * Gives the alert view style as a ComposableResult. current only wraps build, so the colours are
 * read when handle runs, not when current is called. build gathers one shared body text style, the
 * column containers and the three buttons that button makes, which differ only in their background
 * and border.
 */
package app.alertview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.basicbutton.ButtonStyle
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.dimens.ComposableResult
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.theme2.ColorStateUtils
import app.theme2.TornadoColors
import app.typography.TextTypography
import app.typography.bold
import app.typography.medium
import app.typography.regular
import app.ui.style.ColumnContainerStyle
import app.ui.text.TornadoTextStyle
import style.AlertStyleSource
import typography.TypographyStyle

/**
 * The default theme's alert view style (ThemeContainer's alertView family), built at each call
 * from the theme colours in scope and the base type family (TextTypography), so it follows the
 * theme. Text is drawn in the primary colour, the extra details in the secondary one; the primary
 * button is filled with the tertiary colour, the secondary one outlined, the tertiary one bare.
 * Every button swaps to primary on focus, takes the highlight when selected and fades when
 * disabled as ButtonDefaults does (0.12 background, 0.38 content).
 */
object AlertViewStyle : AlertStyleSource {

    override fun current(composer: Composer): ComposableResult<alertview.AlertViewStyle> =
        object : ComposableResult<alertview.AlertViewStyle> {
            // consume reads the colour composition local straight from the composer outside a
            // composable function, which needs the internal-API opt-in.
            @OptIn(InternalComposeApi::class)
            override fun handle(composer: Composer): Any = build(composer.consume(ColorStateUtils.localColors))
        }

    private fun build(colors: TornadoColors): alertview.AlertViewStyle {
        // Shared by the description and the extra details, which differ only in colour (primary
        // against secondary).
        val text = TornadoTextStyle(TypographyStyle(regular(TextTypography.DisplayLarge).copy(fontSize = 16.sp, lineHeight = 24.sp)), colors.primary)
        // One instance serves containers B, D and E, all spaced 16dp apart.
        val column = ColumnContainerStyle(verticalArrangement = Arrangement.spacedBy(16.dp))
        // Container A is the only one with outer padding (48dp) and the widest gap (32dp).
        // Branding and service icons take Color.Unspecified, while the 48dp main icon takes the
        // primary colour.
        return alertview.AlertViewStyle(
            containerA = ColumnContainerStyle(PaddingValues(48.dp), Alignment.Start, Arrangement.spacedBy(32.dp)),
            containerB = column,
            containerC = ColumnContainerStyle(verticalArrangement = Arrangement.spacedBy(8.dp)),
            containerD = column,
            containerE = column,
            titleStyle = TornadoTextStyle(
                TypographyStyle(bold(TextTypography.DisplayLarge).copy(fontSize = 24.sp, lineHeight = 30.sp)),
                colors.primary, maxLines = 2, overflow = TextOverflow.Ellipsis,
            ),
            descriptionStyle = text,
            extraDetailsStyle = text.copy(color = colors.secondary),
            extraDescriptionStyle = TornadoTextStyle(
                TypographyStyle(regular(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)), colors.secondary,
            ),
            primaryButtonStyle = button(colors, colors.tertiary, border = null),
            secondaryButtonStyle = button(colors, Color.Transparent, BasicButtonBorderStroke(1.5.dp, colors.primary, disabledColor = colors.primary.copy(alpha = 0.38f))),
            tertiaryButtonStyle = button(colors, Color.Transparent, border = null),
            brandingStyle = IconStyle(24.dp, Color.Unspecified),
            iconStyle = IconStyle(48.dp, colors.primary),
            serviceIconStyle = IconStyle(24.dp, Color.Unspecified),
            backgroundImageStyle = ImageStyle(emptyList(), contentScale = ContentScale.Crop),
            backgroundImageRatio = 16f / 9f,
        )
    }

    /**
     * The disabled background scales the given background's alpha. The tertiary fill drops to 0.12
     * of its alpha, while a transparent background stays at 0 × 0.12 = 0. On focus the filled
     * button's colours swap: tertiary background with primary text becomes primary background with
     * tertiary text. RoundedCornerShape(100) is in percent, so the ends are fully round.
     */
    private fun button(colors: TornadoColors, background: Color, border: BasicButtonBorderStroke?) = ButtonStyle(
        border = border,
        textStyle = TornadoTextStyle(
            TypographyStyle(medium(TextTypography.DisplayLarge).copy(fontSize = 16.sp, lineHeight = 24.sp)),
            maxLines = 1, overflow = TextOverflow.Ellipsis,
        ),
        shape = RoundedCornerShape(100),
        colors = BasicButtonColors(
            backgroundColor = background,
            contentColor = colors.primary,
            disabledBackgroundColor = background.copy(alpha = background.alpha * 0.12f),
            disabledContentColor = colors.primary.copy(alpha = 0.38f),
            focusedBackgroundColor = colors.primary,
            focusedContentColor = colors.tertiary,
            selectedBackgroundColor = colors.highlight,
            selectedContentColor = colors.primary,
        ),
        padding = PaddingValues(24.dp, 10.dp),
        gap = 8.dp,
        iconSize = 20.dp,
        minHeight = 40.dp,
    )
}
