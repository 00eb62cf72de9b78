/*
 * Renders form text as composables: a text block field as rich text styled from a given text
 * style, and a label between two separator lines. Both take an integer gravity value and turn it
 * into a text alignment through toAlignment.
 */
package app.textstyle

import android.view.Gravity
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.atom.StyledText
import app.separator.HorizontalSeparator
import com.obnomex.feature.form.domain.model.item.field.TextBlockField
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.RichTextThemeProvider
import com.halilibo.richtext.ui.merge
import com.halilibo.richtext.ui.string.RichTextStringStyle
import app.theme.LocalTheme
import app.ui.text.TornadoTextStyle

@Composable
fun RenderTextBlock(
    field: TextBlockField,
    align: Int,
    textStyle: TornadoTextStyle,
    modifier: Modifier,
    onLinkClick: (String) -> Unit,
) {
    // The base style carries the alignment, so plain paragraphs inherit it, and the back provider
    // hands the resolved styles on through the Material text style.
    RichTextThemeProvider(
        textStyleProvider = { textStyle.typographyStyle.textStyle.copy(textAlign = align.toAlignment()) },
        textStyleBackProvider = { style, content -> ProvideTextStyle(style, content) },
    ) {
        val headingTextStyle = textStyle.typographyStyle.textStyle
        // Every heading level gets the body style, whatever its level or default. Keying the
        // remember on that style keeps the lambda stable until the style changes.
        val headingStyle = remember(headingTextStyle) { { _: Int, _: TextStyle -> headingTextStyle } }
        // Links are underlined on top of the default rich text style
        BasicRichText(
            modifier = modifier.focusable(),
            style = RichTextStyle.Default.merge(
                RichTextStyle(
                    headingStyle = headingStyle,
                    stringStyle = RichTextStringStyle(
                        linkStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                    ),
                ),
            ),
        ) {
            TextBlockFieldText(field, onLinkClick)
        }
    }
}

@Composable
fun RenderLabel(
    text: String,
    align: Int,
    modifier: Modifier = Modifier,
) {
    // The label style comes from the theme's text block form, built with the current composer.
    val labelStyle = LocalTheme.current.getTheme().textBlockForm.createTextBlockStyle(currentComposer).separatorTextStyle
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights on both separators centre the label, and the two lines split the leftover
        // width.
        HorizontalSeparator(modifier = Modifier.weight(1f))
        StyledText(
            text = text,
            style = labelStyle.copy(
                align = align.toAlignment(),
            ),
        )
        HorizontalSeparator(modifier = Modifier.weight(1f))
    }
}

/**
 * Only CENTER, START and END match exactly. Any other value falls back to Center, including
 * combined flags such as START with CENTER_VERTICAL. Gravity.LEFT also falls back, because it is a
 * different constant from START.
 */
fun Int.toAlignment() =
    when (this) {
        Gravity.CENTER -> TextAlign.Center
        Gravity.START -> TextAlign.Start
        Gravity.END -> TextAlign.End
        else -> TextAlign.Center
    }
