/*
 * Routes a TextView's editor actions to the matching form field editor, chosen by the kind integer
 * passed at construction. Kinds 0 and 1 cast target to a date-of-birth or a password editor. On
 * Done or Enter they tell that editor the field is finished, cancel autofill and hide the soft
 * keyboard. Any other kind delegates the action to target as a listener.
 */
package app.form4

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.cancelAutofill
import app.ui.util.KeyboardUtils
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import feature.form.editors.DateOfBirthFieldEditor
import feature.form.editors.PasswordFieldEditor

/**
 * Editor action listener shared by several fields: kind 0 handles a date of birth editor,
 * kind 1 a password editor, any other kind forwards to a wrapped listener.
 */
class EditorActionDispatcher(
    val target: Any,
    val kind: Int
) : TextView.OnEditorActionListener {

    /**
     * This constructor fixes kind at 0, so target must be a DateOfBirthFieldEditor. The field
     * later passed on is the editor's own dateOfBirthField.
     */
    constructor(editor: DateOfBirthFieldEditor, field: DateOfBirthProfileField) : this(editor, 0)

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val editor = target as DateOfBirthFieldEditor
                // IME_NULL arrives for a hardware Enter key and IME_ACTION_DONE for the keyboard's
                // Done key. Other actions, such as Next, skip the finishing steps.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    editor.onEditorDoneAction(editor.dateOfBirthField)
                    val context: Context = view.context
                    context.cancelAutofill()
                    KeyboardUtils.hideKeyboard(view)
                }
                // Returning false leaves the action unconsumed, so the TextView still runs its
                // default handling.
                return false
            }
            1 -> {
                val editor = target as PasswordFieldEditor
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    editor.onEditorDoneAction(editor.passwordField)
                    val context: Context = view.context
                    context.cancelAutofill()
                    KeyboardUtils.hideKeyboard(view)
                }
                return false
            }
            else -> {
                // The cast throws if target is not a listener, so any kind other than 0 or 1 must
                // be built with one. The wrapped listener's return value is passed through
                // unchanged.
                val listener = target as TextView.OnEditorActionListener
                return listener.onEditorAction(view, actionId, event)
            }
        }
    }
}
