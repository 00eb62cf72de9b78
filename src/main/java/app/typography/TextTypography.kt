package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The base styles the default typography (TextStyleFactory, IconStyleFactory) starts from: one
 * family of three weights, picked with [bold], [medium] and [regular]. The res/font files of the
 * base family are missing (public.xml skips their ids), so both styles use the dark family, the one
 * res/font family that holds a medium weight.
 */
object TextTypography {
    @JvmField
    val DisplayLarge = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.dark_regular, FontWeight.Normal),
            Font(R.font.dark_medium, FontWeight.Medium),
            Font(R.font.dark_bold, FontWeight.Bold),
        )
    )

    /** The label style: the same family, shown in capitals through [uppercase]. */
    @JvmField
    val Label = DisplayLarge
}

fun bold(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)

fun medium(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Medium)

fun regular(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Normal)

/**
 * A TextStyle carries no case transform; capitals are drawn through the font's all-small-caps
 * features (lower- and upper-case letters alike).
 */
fun uppercase(style: TextStyle): TextStyle = style.copy(fontFeatureSettings = "c2sc, smcp")
