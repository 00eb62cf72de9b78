/*
 * Builds the date-of-birth row of a form. It inflates a layout holding a DateInputLayout, wraps
 * the field in a DateOfBirthFieldEditor, and connects the editor's watchers, error display and
 * done action to that input. The editor reports back through an anonymous FormView: errors are
 * written to the input's errorMessage, cleared by setting it to null, and changed fields are
 * passed on to onFieldChanged. The hint, the validator and the listener are set only after the
 * editor exists, because they are read from it.
 */
package app.form4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.Field
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.tornado.tv.molecule.DateInputLayout
import feature.form.editors.DateOfBirthFieldEditor
import feature.form.editors.FormView
import form5.FormItemViewFactory

class DateOfBirthViewFactory : FormItemViewFactory {

    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        // The row height comes from a single dimension resource, and formItem is not consulted.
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
        // The cast throws ClassCastException if this factory is handed any other item type.
        val field = formItem as DateOfBirthProfileField
        val inflater = LayoutInflater.from(parent.getContext())
        val view = inflater.inflate(2131624124, parent, false)
        val dateInputLayout = view.findViewById<DateInputLayout>(2131427736)
        val dispatcher = object : FormView {
            override fun showError(message: String?) {
                dateInputLayout.errorMessage = message
            }

            override fun showField(field: Field) {
                onFieldChanged(field as DateOfBirthProfileField)
            }

            override fun clearErrors() {
                dateInputLayout.errorMessage = null
            }
        }
        val editor = DateOfBirthFieldEditor(
            parent.getContext(),
            field,
            dispatcher,
            { functionDispatcher(it) }
        )
        val dateOfBirthField = editor.dateOfBirthField
        var hint: String
        // A mandatory field shows its bare title. An optional field passes the title as the
        // argument of a format string resource.
        if (dateOfBirthField.mandatory) {
            hint = dateOfBirthField.title
        } else {
            hint = editor.context.getString(2132017878, dateOfBirthField.title)
        }
        dateInputLayout.hint = hint
        dateInputLayout.setValidator(editor.primaryWatcher)
        dateInputLayout.setListener(editor.secondaryWatcher)
        // Only a non-null value seeds the input, through its time property; otherwise the input
        // starts empty.
        val value = field.value
        if (value != null) {
            dateInputLayout.date = value.time
        }
        dateInputLayout.setOnEditorActionListener(EditorActionDispatcher(editor, field))
        // Each focus change is reported with the field and the new focus state.
        dateInputLayout.setOnFocusChangeListener { _, hasFocus -> itemActionReference(field, hasFocus) }
        return view
    }
}
