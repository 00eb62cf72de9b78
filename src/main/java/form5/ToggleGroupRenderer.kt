package form5

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.presentation.FormContainerView

/**
 * Draws a toggle group: its header toggle, then its toggles, one under the other. Each toggle is
 * drawn by the factory registered for its own class.
 */
class ToggleGroupRenderer : FormGroupViewFactory {

    override fun getGroupViewType(
        formItemsViewsFactory: FormItemsViewsFactory,
        formItemGroup: FormItemGroup<*>,
        context: Context
    ): Int = formItemGroup.headerItem?.let { formItemsViewsFactory.getSpacing(it, context) } ?: 0

    override fun createGroupView(
        formItemsViewsFactory: FormItemsViewsFactory,
        formContainerView: FormContainerView,
        formItemGroup: FormItemGroup<*>,
        index: Int,
        onChange: Function1<Any?, Any?>,
        onFocusChange: Function2<Any?, Any?, Any?>,
        onFormAction: Function1<Any?, Any?>,
        onEditorDoneAction: Function1<Any?, Any?>
    ): View {
        val layout = LinearLayout(formContainerView.context)
        layout.orientation = LinearLayout.VERTICAL
        val children = listOfNotNull(formItemGroup.headerItem) + formItemGroup.items
        formItemsViewsFactory.addItemViews(layout, formContainerView, children, onChange, onFocusChange, onFormAction, onEditorDoneAction)
        return layout
    }
}
