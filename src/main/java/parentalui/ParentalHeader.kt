package parentalui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.atom.StyledText
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.ui.text.TornadoTextStyle
import typography.typographyStyle

/**
 * The parental control screen's header: its title above the message card, in the heading (Paris)
 * family's bold type and the palette's primary colour, centred on the screen's width. The tree holds no body of it, only
 * its call from the screen's compiled content.
 */
object ParentalHeader {

    @Composable
    fun header(text: String) {
        val typography = LocalTheme.current.getColors().typography
        val style = TornadoTextStyle(
            typography.paris._1.typographyStyle(currentComposer),
            ColorStateUtils.localColors.current.primary,
            align = TextAlign.Center,
        )
        StyledText(text, style, Modifier.fillMaxWidth())
    }
}
