/*
 * Builds a password row. It inflates a PasswordInputValidationView, hands the field's validator to
 * its helper box, and ties a PasswordFieldEditor to the inner FormEditText. Text changes are
 * copied straight into the field value here, and changed values go out through the editor's
 * delegator, a FormFieldListener that wraps onFieldChanged. Done or Enter finishes the field
 * through the editor, as in the shared editor-action dispatcher.
 */
package app.form4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ui.util.KeyboardUtils
import app.util.cancelAutofill
import androidx.core.widget.doAfterTextChanged
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.feature.form.presentation.tv.factory.PasswordInputValidationView
import feature.form.editors.PasswordFieldEditor
import form5.FormItemViewFactory

class PasswordInputViewFactory : FormItemViewFactory {

    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        return context.resources.getDimensionPixelSize(2131166160)
    }

    override fun createView(
        parent: FormContainerView,
        formItem: FormItem,
        onFieldChanged: Function1<Any?, Any?>,
        itemActionReference: Function2<Any?, Any?, Any?>,
        callback: Function1<Any?, Any?>,
        functionDispatcher: Function1<Any?, Any?>,
        isLastItem: Boolean
    ): View {
        val field = formItem as PasswordInputField
        val inflater = LayoutInflater.from(parent.getContext())
        val view = inflater.inflate(2131624126, parent, false)
        val validationView = view.findViewById<PasswordInputValidationView>(2131428464)
        val formEditText = validationView.formEditText
        val editText = formEditText.contentEditText
        editText.setImeOptions(if (isLastItem) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT)
        // The helper box is given the field's validator directly, without going through the
        // editor.
        validationView.validationHelperBox.validator = field.validator
        val context = parent.getContext()
        val dispatcher = FormFieldListener(onFieldChanged, formEditText, 1)
        val editor = PasswordFieldEditor(context, field, dispatcher, { functionDispatcher(it) })
        val context2 = editor.context
        // The hint ignores the field's title and uses a fixed string resource. An optional field
        // passes that same string into the format resource that the other rows also use.
        val titleOrMandatory = context2.getString(2132018468)
        val titleOrMandatoryWithHint = context2.getString(2132017878, context2.getString(2132018468))
        formEditText.hint = if (!editor.passwordField.isMandatory) titleOrMandatoryWithHint else titleOrMandatory
        formEditText.contentEditText.doAfterTextChanged {
            // The stored value is always taken from the view's current text.
            val rawValue = formEditText.text
            val data: PasswordInputField = editor.passwordField
            val previousValue = data.value
            // The write is skipped only when the field had no value (null or empty) and the text
            // is still empty, so an untouched field keeps null rather than becoming an empty
            // string. Example: previous null and text "" means nothing happens. Previous "ab" and
            // text "a" sets the value and calls showField. Previous "a" and text "a" rewrites the
            // value but sends no notification.
            if (!previousValue.isNullOrEmpty() || rawValue.isNotEmpty()) {
                data.value = rawValue
                if (rawValue != previousValue) {
                    editor.delegator.showField(data)
                }
            }
        }
        // Focus changes go to itemActionReference together with the field.
        formEditText.setOnFocusChangeListener { _, hasFocus -> itemActionReference(field, hasFocus) }
        // Done and Enter (IME_NULL) finish the field, cancel autofill and hide the keyboard. False
        // keeps the view's default IME behaviour.
        formEditText.setOnEditorActionListener { editorView, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                editor.onEditorDoneAction(editor.passwordField)
                editorView.context.cancelAutofill()
                KeyboardUtils.hideKeyboard(editorView)
            }
            false
        }
        return view
    }
}
