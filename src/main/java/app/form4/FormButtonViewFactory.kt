package app.form4

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.block.BlockComposableLambda
import app.form2.FormContainerViewCallback
import app.links.ComposeViewStrategy
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.feature.form.presentation.FormContainerView
import form5.FormItemFactory
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Implements FormItemFactory rather than FormItemViewFactory, so it receives the item position
 * instead of focus and action hooks.
 */
class FormButtonViewFactory : FormItemFactory {

    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        // Buttons use their own height dimension, not the one shared by the input fields.
        val dimensionPixelSize = context.resources.getDimensionPixelSize(2131166156)
        return dimensionPixelSize
    }

    override fun createView(
        parent: FormContainerView,
        formItem: FormItem,
        position: Int,
        onFieldChanged: Function1<Any?, Any?>,
        callback: FormContainerViewCallback
    ): View {
        val button = formItem as FormButton
        val context = parent.getContext()
        val composeView = ComposeView(context)
        // The strategy is set before setContent, so it governs when the composition is disposed.
        composeView.setViewCompositionStrategy(ComposeViewStrategy.strategy)
        // The position and callback are captured for the button's content.
        val lambda = BlockComposableLambda(button, position, callback)
        composeView.setContent(composableLambdaInstance(914947345, true, lambda))
        return composeView
    }
}
