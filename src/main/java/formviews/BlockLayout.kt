package formviews

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.theme.TornadoTheme
import app.ui.compose.drawCheckboxWithText
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.presentation.FormContainerView
import form5.FormItemFactory
import formfield.BooleanFormField

/**
 * Draws a checkbox field (consent, confirmation, newsletter): its title beside a checkbox. The
 * Kotlin form of the listed form5/FormItemComposable's kinds 0 (the theme around kind 1) and 1
 * (the checkbox). A change sets the field's value, then is told through onChange.
 */
class BlockLayout : FormItemFactory {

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
        val field = formItem as BooleanFormField
        val composeView = ComposeView(formContainerView.context)
        composeView.setContent {
            TornadoTheme {
                CheckboxFieldContent(field) { onChange(field) }
            }
        }
        return composeView
    }
}

/**
 * The checkbox starts from the field's value, or its default when it has none.
 */
@Composable
fun CheckboxFieldContent(field: BooleanFormField, onValueChange: () -> Unit) {
    var checked by remember(field) { mutableStateOf(field.value ?: field.defaultValue) }
    drawCheckboxWithText(field.title, checked, { value ->
        checked = value
        field.value = value
        onValueChange()
    })
}
