package feature.form.editors

import android.content.Context
import app.datefield.DateInvalid
import app.datefield.DateState
import app.datefield.DateValid
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import form.domain.validator.validate
import java.util.Calendar
import java.util.Date

class DateOfBirthFieldEditor(
    val context: Context,
    val dateOfBirthField: DateOfBirthProfileField,
    val delegator: FormView,
    val onEditorDoneAction: (DateOfBirthProfileField) -> Unit,
) {

    /**
     * Separate instances, both bound to this editor, so the two watchers never share one object.
     */
    val primaryWatcher = StateHolder(this)
    val secondaryWatcher = StateHolder(this)

    /**
     * The last parsed date, kept until the input reports it valid.
     */
    private var checkedDate: Calendar? = null

    /**
     * Checks a parsed date against the field's rules; the first failing rule's label is the error.
     */
    fun validate(date: Date): DateState {
        val calendar = Calendar.getInstance().apply { time = date }
        checkedDate = calendar
        val error = dateOfBirthField.validator.rules.validate(calendar).failingRules.firstOrNull()?.getLabel()
        return if (error != null) DateInvalid(error) else DateValid
    }

    /**
     * The input holds a valid date: it becomes the field's value and any error shown is cleared.
     */
    fun onDateValid() {
        delegator.clearErrors()
        updateValue(checkedDate)
    }

    /**
     * The input holds no valid date, so the field has no value.
     */
    fun onDateError() {
        updateValue(null)
    }

    private fun updateValue(value: Calendar?) {
        if (dateOfBirthField.value != value) {
            dateOfBirthField.value = value
            delegator.showField(dateOfBirthField)
        }
    }
}
