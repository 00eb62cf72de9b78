package feature.form.editors

import android.content.Context
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField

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
}
