/*
 * Handles a text field in a form. The keyboard's done or enter action passes the field to a
 * callback, and typed text is written into the field, which is redrawn only when its value
 * changes.
 */
package feature.form.editors

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.util.KeyboardUtils
import app.util.cancelAutofill
import com.obnomex.feature.form.domain.model.item.field.ValueField

class ValueFieldEditor(
    val context: Context,
    private val field: ValueField<String>,
    private val delegator: FormView,
    val mandatoryHint: String,
    private val onEditorAction: (ValueField<String>) -> Unit,
) {

    fun handleEditorAction(view: TextView, actionId: Int) {
        // IME_NULL arrives for the Enter key and IME_ACTION_DONE for the done button; all other
        // actions are ignored.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            onEditorAction(field)
            view.context.cancelAutofill()
            KeyboardUtils.hideKeyboard(view)
        }
    }

    fun updateValue(value: String) =
        with(field) {
            val currentValue = this.value

            // Nothing to update when both the current and the new value are empty.
            val isNullOrEmptyValue = currentValue.isNullOrEmpty()
            val isEmptyValue = value.isEmpty()
            // Null and "" count as the same empty value, so a null value is never replaced by "".
            if (isNullOrEmptyValue && isEmptyValue) {
                return@with
            }

            this.value = value

            // Example: changing "a" to "a" stores the value but skips the redraw, while changing
            // "a" to "" stores it and redraws.
            val isNotTheSameField = currentValue != value
            if (isNotTheSameField) {
                delegator.showField(field)
            }
        }
}
