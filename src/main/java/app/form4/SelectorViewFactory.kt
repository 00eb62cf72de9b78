package app.form4

import android.content.Context
import android.view.View
import app.calltoaction.ActionCallbackAdapter
import app.form2.FormContainerViewCallback
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.profile.GenderProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.SelectorField
import com.obnomex.feature.form.presentation.FormContainerView
import feature.form.editors.GenderSelectorBinder
import form5.FormItemFactory
import logging.ListUtils
import widget.DropdownAdapter
import widget.DropdownSelectorLayout

class SelectorViewFactory : FormItemFactory {

    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        val dimensionPixelSize = context.resources.getDimensionPixelSize(2131166160)
        return dimensionPixelSize
    }

    override fun createView(
        parent: FormContainerView,
        formItem: FormItem,
        position: Int,
        onFieldChanged: Function1<Any?, Any?>,
        callback: FormContainerViewCallback
    ): View {
        val field = formItem as SelectorField
        val context = parent.getContext()
        // Kind 3 is passed with onFieldChanged.
        val adapter = ActionCallbackAdapter(3, onFieldChanged)
        val binder = GenderSelectorBinder(context, field, adapter)
        val spinner = DropdownSelectorLayout(parent.getContext())
        val genderField = binder.selectorField as GenderProfileField
        val title = genderField.title
        var hint: String
        if (genderField.isMandatory) {
            hint = title
        } else {
            hint = binder.context.getString(2132017878, title)
        }
        spinner.setHint(hint)
        val context2 = spinner.getContext()
        // The unselected text comes first, so the header always occupies position 0.
        val header = ListUtils.listOf(genderField.unselectedText)
        val items = genderField.availableValues
        val mapped = ((items) as? Collection<*>)?.size ?: 10
        val values = ArrayList<Any?>(mapped)
        // Each available value's display value is added in order, after the header.
        for (item in items) {
            values.add(item.value)
        }
        val combined = header.plus(values)
        spinner.setAdapter(DropdownAdapter(context2, combined))
        val value = genderField.value
        val key = value?.key as Enum<*>?
        val index = binder.items.indexOf(key)
        // Anything not above 0 falls back to position 0, the unselected header.
        var selection = if (index > 0) index else 0
        spinner.setSelectedItemPosition(selection)
        val listener = SelectorItemSelectedListener(binder, spinner)
        spinner.setOnItemSelectedListener(listener)
        // The dropdown is returned directly rather than inflated from a layout.
        return spinner
    }
}
