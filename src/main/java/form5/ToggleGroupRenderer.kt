package form5

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem
import com.obnomex.feature.form.presentation.FormContainerView

/**
 * Draws a toggle group: its header toggle, then its toggles, one switch under the other, each
 * under its item's title (the toggle fields have no view of their own on TV: EmptyFormRenderer).
 * A toggle's change sets its item's value; the header's sets every toggle's, and the header stays
 * checked while every toggle is (ToggleItemsObserver's rule: a toggle with no value counts as
 * checked when it is mandatory).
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
        val context = formContainerView.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val header = formItemGroup.headerItem as? ToggleFormItem
        val items = formItemGroup.items.filterIsInstance<ToggleFormItem>()
        val headerSwitch = header?.let { switchOf(context, it.title, items.all(::isChecked)) }
        val itemSwitches = items.map { switchOf(context, it.title, isChecked(it)) }
        headerSwitch?.let(layout::addView)
        itemSwitches.forEach(layout::addView)

        itemSwitches.forEachIndexed { position, switch ->
            switch.setOnCheckedChangeListener { _, checked ->
                val item = items[position]
                if (isChecked(item) == checked) return@setOnCheckedChangeListener
                item.value = checked
                onChange(item)
                if (headerSwitch != null && headerSwitch.isChecked != items.all(::isChecked)) {
                    header?.value = items.all(::isChecked)
                    headerSwitch.isChecked = items.all(::isChecked)
                }
            }
        }
        headerSwitch?.setOnCheckedChangeListener { _, checked ->
            if (items.all(::isChecked) == checked) return@setOnCheckedChangeListener
            header?.value = checked
            itemSwitches.forEach { it.isChecked = checked }
        }
        return layout
    }

    private fun isChecked(item: ToggleFormItem): Boolean = item.value ?: item.isCheckedByDefault

    private fun switchOf(context: Context, title: String, checked: Boolean) = SwitchCompat(context).apply {
        text = title
        isChecked = checked
    }
}
