/*
 * Holds the context, password field, form view and done callback for a password input; it has no
 * behaviour of its own.
 */
package feature.form.editors

import android.content.Context
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField

internal class PasswordFieldEditor(
    val context: Context,
    val passwordField: PasswordInputField,
    val delegator: FormView,
    val onEditorDoneAction: (PasswordInputField) -> Unit,
)
