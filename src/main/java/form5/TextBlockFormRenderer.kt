package form5

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.textstyle.RenderLabel
import app.textstyle.RenderTextBlock
import app.theme.LocalTheme
import app.theme.TornadoTheme
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.item.field.TextBlockField
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle
import com.obnomex.feature.form.presentation.FormContainerView

/**
 * Draws a form text block (the Kotlin form of the listed form5/TextBlockFieldContent: kind 0 puts
 * the theme around kind 1, which draws the block), aligned as the form's items are. A link clicked
 * in it opens its address (NavigationAction.OpenUrl, sent as the form's actions are).
 */
class TextBlockFormRenderer : FormItemFactory {

    // Spaced as the form's input fields (their shared dimension).
    override fun getItemHeight(formItem: FormItem, context: Context): Int =
        context.resources.getDimensionPixelSize(2131166160)

    override fun createView(
        formContainerView: FormContainerView,
        formItem: FormItem,
        index: Int,
        onChange: Function1<Any?, Any?>,
        onFormAction: Function1<Any?, Any?>
    ): View {
        val field = formItem as TextBlockField
        val gravity = formContainerView.formItemViewGravity
        val composeView = ComposeView(formContainerView.context)
        composeView.setContent {
            TornadoTheme {
                TextBlockFieldContent(field, gravity) { url -> onFormAction(NavigationAction.OpenUrl(url)) }
            }
        }
        return composeView
    }
}

/**
 * The block in the theme's form text block style, padded above and below by its vertical padding:
 * a separator block is its title between two rules, a caption the caption style, a section or body
 * block the body style.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
@Composable
fun TextBlockFieldContent(field: TextBlockField, align: Int, onLinkClick: (String) -> Unit) {
    val style = LocalTheme.current.getTheme().textBlockForm.createTextBlockStyle(currentComposer)
    val modifier = Modifier.padding(vertical = style.verticalPadding)
    when (field.style) {
        TextBlockStyle.SEPARATOR -> RenderLabel(field.title, align, modifier)
        TextBlockStyle.CAPTION -> RenderTextBlock(field, align, style.captionTextStyle, modifier, onLinkClick)
        TextBlockStyle.SECTION, TextBlockStyle.BODY -> RenderTextBlock(field, align, style.bodyTextStyle, modifier, onLinkClick)
    }
}
