package app.textstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text
import com.obnomex.feature.form.domain.model.item.field.TextBlockField

/**
 * The text of a form text block: its title, each link in it written as the forms write links,
 * [text](url) (as FormStepsRenderer reads a step's description), drawn as its text; a click on one
 * gives its url to [onLinkClick] (the rich text opens a link through LocalUriHandler).
 */
@Composable
fun RichTextScope.TextBlockFieldText(field: TextBlockField, onLinkClick: (String) -> Unit) {
    val text = remember(field.title) { linkified(field.title) }
    val handler = remember(onLinkClick) {
        object : UriHandler {
            override fun openUri(uri: String) = onLinkClick(uri)
        }
    }
    CompositionLocalProvider(LocalUriHandler provides handler) {
        Text(text)
    }
}

private val link = Regex("\\[([^]]*)]\\(([^)]*)\\)")

private fun linkified(title: String): RichTextString {
    val builder = RichTextString.Builder()
    var start = 0
    for (match in link.findAll(title)) {
        builder.append(title.substring(start, match.range.first))
        builder.pushFormat(RichTextString.Format.Link(match.groupValues[2]))
        builder.append(match.groupValues[1])
        builder.pop()
        start = match.range.last + 1
    }
    builder.append(title.substring(start))
    return builder.toRichTextString()
}
