/*
 * Applies a dropdown choice to a gender profile field. The chosen position is looked up in the
 * binder's items and matched by key against the field's available values. The match is stored in
 * the field, and onFieldValueChanged fires only when the key differs from the previous one. Focus
 * then moves away from the dropdown.
 */
package app.form4

import android.view.View
import android.widget.AdapterView
import com.obnomex.feature.form.domain.model.item.field.profile.FormGender
import com.obnomex.feature.form.domain.model.item.field.profile.GenderProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.SelectorItem
import feature.form.editors.GenderSelectorBinder
import widget.DropdownSelectorLayout

class SelectorItemSelectedListener(
    val holder: GenderSelectorBinder<FormGender>,
    val spinner: DropdownSelectorLayout
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position outside holder.items gives null. That clears the value unless an available
        // item has a null key.
        val selected = holder.items.getOrNull(position)
        val field = holder.field as GenderProfileField
        val previous = field.value
        val available = field.availableValues
        var resolved: SelectorItem<FormGender>? = null
        for (item in available) {
            if (item.key == selected) {
                resolved = item
                break
            }
        }
        field.value = resolved
        // Re-selecting the same key still reassigns field.value but fires no callback.
        if (previous?.key != selected) {
            holder.onFieldValueChanged.invoke(field)
        }
        // Focus moves to whatever view focusSearch returns for direction 130, if there is one.
        spinner.focusSearch(130)?.requestFocus()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
