package screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.atom.StyledText
import slots.currentAlertViewStyle

/**
 * A help section of the TV (the FAQ and the feedback screens): its title, its description, the
 * caption that shows the short link, the long link and the closing text, one under another, with
 * the illustration above them when there is one. The tree gives the section no style of its own:
 * it takes the alert view's (title, description and extra-details texts, padding and spacing).
 */
@Composable
fun FaqSection(
    title: String,
    description: String,
    caption: AnnotatedString,
    link: String,
    endText: String,
    modifier: Modifier = Modifier,
    illustration: Painter? = null,
) {
    val style = currentAlertViewStyle()
    Column(modifier.padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        illustration?.let { Image(it, contentDescription = null) }
        StyledText(title, style.titleStyle)
        StyledText(description, style.descriptionStyle)
        // The caption carries its own span styles (the short link's); the description's style is under them.
        val captionStyle = style.descriptionStyle
        BasicText(caption, style = captionStyle.typographyStyle.textStyle.merge(TextStyle(color = captionStyle.color)))
        StyledText(link, style.descriptionStyle)
        StyledText(endText, style.extraDetailsStyle)
    }
}
