/*
 * Builds a general text row for a TextInputProfileField. A FormEditText comes from an inflated
 * layout, and a ValueFieldEditor reports through a FormFieldListener to onFieldChanged. Text edits
 * go through EditableCallback, and focus and editor actions are routed to that editor. The field
 * also supplies the view's input type and helper text.
 */
package app.form4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.tornado.tv.molecule.FormEditText
import feature.form.editors.ValueFieldEditor
import form5.FormItemViewFactory

class TextInputViewFactory : FormItemViewFactory {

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
        val field = formItem as TextInputProfileField
        val inflater = LayoutInflater.from(parent.getContext())
        val view = inflater.inflate(2131624128, parent, false)
        val formEditText = view.findViewById<FormEditText>(2131427932)
        val editText = formEditText.contentEditText
        // The last row gets a Done key and every other row a Next key.
        editText.setImeOptions(if (isLastItem) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT)
        val context = parent.getContext()
        val dispatcher = FormFieldListener(onFieldChanged, formEditText, 2)
        val title = field.title
        val editor = ValueFieldEditor(context, field, dispatcher, title, { functionDispatcher(it) })
        // The field's inputType decides the keyboard and text handling for this row.
        formEditText.inputType = field.inputType
        val titleOrMandatory = editor.mandatoryHint
        var hint: String
        // A mandatory field shows editor.mandatoryHint as is. An optional field wraps it in the
        // shared format string resource.
        if (field.mandatory) {
            hint = titleOrMandatory
        } else {
            hint = editor.context.getString(2132017878, titleOrMandatory)
        }
        formEditText.hint = hint
        formEditText.helperText = field.helperText
        formEditText.contentEditText.doAfterTextChanged(EditableCallback(editor, formEditText, 1)::invoke)
        // Focus changes go to itemActionReference together with the field.
        formEditText.setOnFocusChangeListener { _, hasFocus -> itemActionReference(field, hasFocus) }
        formEditText.setOnEditorActionListener(FieldEditorActionListener(editor, 1))
        val value = field.value
        // A null value leaves the text as inflated instead of setting an empty string.
        if (value != null) {
            formEditText.setText(value)
        }
        return view
    }
}
