package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The two base styles every TextStyleSet, TextStyleCompact and EpgTextStyles case starts from: the
 * light and the dark font families, four weights each. Kotlin form of ThemeStyles.java, whose
 * TextStyle and Font constructors take value-class arguments Java cannot pass.
 */
object ThemeStyles {
    @JvmField
    val lightStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.light_regular, FontWeight.Normal),
            Font(R.font.light_semibold, FontWeight.SemiBold),
            Font(R.font.light_bold, FontWeight.Bold),
            Font(R.font.light_extrabold, FontWeight.ExtraBold),
        )
    )

    @JvmField
    val darkStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.dark_regular, FontWeight.Normal),
            Font(R.font.dark_medium, FontWeight.Medium),
            Font(R.font.dark_semibold, FontWeight.SemiBold),
            Font(R.font.dark_bold, FontWeight.Bold),
        )
    )
}
