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
 * The text of a form text block: its title, with each web address in it (http or https, as the
 * legal texts embed their links) drawn as a link; a click on one gives its address to [onLinkClick]
 * (the rich text opens a link it is given no handler for through LocalUriHandler).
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

private val webAddress = Regex("https?://[^\\s]+")

private fun linkified(title: String): RichTextString {
    val builder = RichTextString.Builder()
    var start = 0
    for (match in webAddress.findAll(title)) {
        builder.append(title.substring(start, match.range.first))
        builder.pushFormat(RichTextString.Format.Link(match.value))
        builder.append(match.value)
        builder.pop()
        start = match.range.last + 1
    }
    builder.append(title.substring(start))
    return builder.toRichTextString()
}
