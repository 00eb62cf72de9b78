package formviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import com.obnomex.feature.form.domain.model.LinearFormItemGroup
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.presentation.FormContainerView
import form5.FormGroupViewFactory
import form5.FormItemsViewsFactory

/**
 * Draws a linear group: its items side by side or one under the other, as the group's orientation
 * says, each by the factory registered for its own class. The group's layout params, when given,
 * size the group's view.
 */
class BasePlayer : FormGroupViewFactory {

    override fun getGroupViewType(
        formItemsViewsFactory: FormItemsViewsFactory,
        formItemGroup: FormItemGroup<*>,
        context: Context
    ): Int = formItemGroup.items.maxOfOrNull { formItemsViewsFactory.getSpacing(it, context) } ?: 0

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
        val group = formItemGroup as LinearFormItemGroup
        val layout = LinearLayout(formContainerView.context)
        layout.orientation = when (group.formItemGroupOrientation) {
            FormItemGroupOrientation.HORIZONTAL -> LinearLayout.HORIZONTAL
            FormItemGroupOrientation.VERTICAL -> LinearLayout.VERTICAL
        }
        group.layoutParams?.let { layout.layoutParams = ViewGroup.LayoutParams(it.width, it.height) }
        formItemsViewsFactory.addItemViews(layout, formContainerView, group.items, onChange, onFocusChange, onFormAction, onEditorDoneAction)
        // Side by side, the items share the group's width (a button fills the width it is given).
        if (layout.orientation == LinearLayout.HORIZONTAL) {
            (0 until layout.childCount).forEach { layout.getChildAt(it).layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        }
        return layout
    }
}
