/*
 * Builds a gender dropdown. A GenderSelectorBinder wraps the field and onFieldChanged, and a
 * DropdownSelectorLayout is created in code. Its adapter lists the field's unselected text first,
 * then each available value. The initial selection is found in the binder's items, and a
 * SelectorItemSelectedListener writes later choices back into the field through the binder.
 */
package app.form4

import android.content.Context
import android.view.View
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.profile.FormGender
import com.obnomex.feature.form.domain.model.item.field.profile.GenderProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.SelectorField
import com.obnomex.feature.form.presentation.FormContainerView
import feature.form.editors.GenderSelectorBinder
import form5.FormItemFactory
import widget.DropdownAdapter
import widget.DropdownSelectorLayout

class SelectorViewFactory : FormItemFactory {

    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        return context.resources.getDimensionPixelSize(2131166160)
    }

    override fun createView(
        parent: FormContainerView,
        formItem: FormItem,
        position: Int,
        onFieldChanged: Function1<Any?, Any?>,
        callback: Function1<Any?, Any?>
    ): View {
        val field = formItem as GenderProfileField
        val context = parent.getContext()
        val adapter: (SelectorField<FormGender>) -> Unit = { onFieldChanged(it) }
        val binder = GenderSelectorBinder(context, field, adapter)
        val spinner = DropdownSelectorLayout(parent.getContext())
        val genderField = binder.field as GenderProfileField
        val title = genderField.title
        var hint: String
        // A mandatory field shows its bare title. An optional field has the title wrapped in the
        // shared format string resource.
        if (genderField.mandatory) {
            hint = title
        } else {
            hint = binder.context.getString(2132017878, title)
        }
        spinner.hint = hint
        val context2 = spinner.getContext()
        // The unselected text occupies adapter position 0, ahead of the values.
        val header = listOf<Any>(genderField.unselectedText)
        val items = genderField.availableValues
        // This is only a capacity hint for the list. It is the real size when availableValues is a
        // Collection and 10 otherwise, and add grows the list as needed.
        val mapped = ((items) as? Collection<*>)?.size ?: 10
        val values = ArrayList<Any>(mapped)
        for (item in items) {
            values.add(item.value)
        }
        val combined = header.plus(values)
        spinner.adapter = DropdownAdapter(context2, combined)
        val value = genderField.value
        val key = value?.key
        val index = binder.items.indexOf(key)
        // indexOf returns -1 for a null or unknown key. Both -1 and 0 select position 0, the
        // unselected entry. Example: a key found at index 2 of binder.items selects position 2.
        var selection = if (index > 0) index else 0
        spinner.selectedItemPosition = selection
        val listener = SelectorItemSelectedListener(binder, spinner)
        spinner.onItemSelectedListener = listener
        return spinner
    }
}
