package app.atom

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontListFontFamily

/**
 * The base text styles (ThemeStyles) each carry a family of four fonts, lightest first. These pick
 * one of them by rank: the style keeps its family and takes that font's weight, so text is drawn in
 * that font file.
 */
fun withPrimaryFont(style: TextStyle): TextStyle = style.withFont(0)

fun withSecondaryFont(style: TextStyle): TextStyle = style.withFont(1)

fun withTertiaryFont(style: TextStyle): TextStyle = style.withFont(2)

fun withQuaternaryFont(style: TextStyle): TextStyle = style.withFont(3)

private fun TextStyle.withFont(rank: Int): TextStyle =
    copy(fontWeight = (fontFamily as FontListFontFamily).fonts[rank].weight)
