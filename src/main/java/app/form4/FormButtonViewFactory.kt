/*
 * Builds a form button as a Compose view. A FormButtonView is created in code rather than
 * inflated. Its content is the composable from formButtonContent, wrapped in the app theme, and
 * button events from that content reach the container through callback.
 */
package app.form4

import android.content.Context
import android.view.View
import app.block.formButtonContent
import app.form.FormItemCallbacks
import app.theme.TornadoTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.feature.form.presentation.FormContainerView
import form5.FormItemFactory
import itemview.FormButtonView

class FormButtonViewFactory : FormItemFactory {

    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        return context.resources.getDimensionPixelSize(2131166156)
    }

    override fun createView(
        parent: FormContainerView,
        formItem: FormItem,
        position: Int,
        onFieldChanged: Function1<Any?, Any?>,
        callback: Function1<Any?, Any?>
    ): View {
        val button = formItem as FormButton
        val context = parent.getContext()
        val composeView = FormButtonView(context)
        // With this strategy the composition is disposed only when the view tree's lifecycle is
        // destroyed, not each time the view is detached from its window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The button state comes from the view itself, so the composable and the view share one
        // state holder.
        val lambda = formButtonContent(button, position, FormItemCallbacks { callback(it) }, composeView.buttonState)
        composeView.setContent { TornadoTheme(lambda) }
        return composeView
    }
}
