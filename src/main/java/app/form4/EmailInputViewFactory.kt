/*
 * Builds an email text row. It inflates a FormEditText, creates a ValueFieldEditor for the field,
 * and routes text changes, focus and editor actions to that editor. Text edits reach the editor
 * through EditableCallback, and the editor reports back through a FormFieldListener that wraps
 * onFieldChanged and the view. The stored value is written into the view last, with null shown as
 * empty text.
 */
package app.form4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.tornado.tv.molecule.FormEditText
import feature.form.editors.ValueFieldEditor
import form5.FormItemViewFactory

class EmailInputViewFactory : FormItemViewFactory {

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
        val field = formItem as EmailInputField
        val inflater = LayoutInflater.from(parent.getContext())
        val view = inflater.inflate(2131624125, parent, false)
        val formEditText = view.findViewById<FormEditText>(2131427931)
        val editText = formEditText.contentEditText
        // The last row gets a Done key and every other row a Next key. The keyboard therefore
        // either finishes the form or moves on to the following field.
        editText.setImeOptions(if (isLastItem) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT)
        val context = parent.getContext()
        val dispatcher = FormFieldListener(onFieldChanged, formEditText, 0)
        val title = field.title
        val editor = ValueFieldEditor(context, field, dispatcher, title, { functionDispatcher(it) })
        // The hint is built from editor.mandatoryHint rather than the raw title. For an optional
        // field it is wrapped in the shared format string resource.
        val titleOrMandatory = editor.mandatoryHint
        var hint: String
        if (field.isMandatory) {
            hint = titleOrMandatory
        } else {
            hint = editor.context.getString(2132017878, titleOrMandatory)
        }
        formEditText.hint = hint
        formEditText.contentEditText.doAfterTextChanged(EditableCallback(editor, formEditText, 0)::invoke)
        // Focus changes go to itemActionReference together with the field.
        formEditText.setOnFocusChangeListener { _, hasFocus -> itemActionReference(field, hasFocus) }
        formEditText.setOnEditorActionListener(FieldEditorActionListener(editor, 0))
        var value = field.value
        // Mapping null to an empty string means setText always receives text.
        if (value == null) {
            value = ""
        }
        formEditText.setText(value)
        return view
    }
}
