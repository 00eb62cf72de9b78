package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme4.ThemeContainer
import buttonstyle.TokenStyleFamilies
import typography.TornadoTypography
import typography.TornadoTypographyWithVariant

/** The token families of the theme in scope (colours, spacing, treatments and typography). */
fun ThemeContainer.tokens(): TokenStyleFamilies = colors

/**
 * The text-link look: [light] for the plain text around a link, [dark] for the link itself.
 * No type family carries one; both are the body family (berlin._3, which the description
 * styles use), the link in bold.
 */
class TextLinkStyles(val light: TextLinkStyle, val dark: TextLinkStyle)

class TextLinkStyle(private val family: TornadoTypographyWithVariant, private val weight: FontWeight?) {
    @Composable
    fun textStyle(): TextStyle = family.getMainTextStyle().let { if (weight == null) it else it.copy(fontWeight = weight) }
}

val TornadoTypography.fontStyleTextLink: TextLinkStyles
    get() = TextLinkStyles(TextLinkStyle(berlin._3, null), TextLinkStyle(berlin._3, FontWeight.Bold))
