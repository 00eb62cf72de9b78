package form5

import android.content.Context
import android.view.Gravity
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
        for (child in children) {
            layout.addView(
                formItemsViewsFactory.createItemView(
                    parent = formContainerView,
                    item = child,
                    gravity = Gravity.START,
                    onLiveTextChange = { item, _ -> onChange(item) },
                    onFocusChange = { item, hasFocus -> onFocusChange(item, hasFocus) },
                    onChoiceChange = { item, _ -> onChange(item) },
                    onEditorDoneAction = { item -> onEditorDoneAction(item) },
                    hasFocus = false,
                    onFormAction = { action -> onFormAction(action) }
                )
            )
        }
        return layout
    }
}
