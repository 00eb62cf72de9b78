package app.form4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.form2.FormContainerViewCallback
import app.layout.FunctionDispatcher
import app.layout.ItemActionReference
import app.support.MultiPurposeHandler
import app.tv.cards.FocusChangeDispatcher
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.tornado.tv.molecule.DateInputLayout
import feature.form.editors.DateOfBirthFieldEditor
import form5.FormItemViewFactory

class DateOfBirthViewFactory : FormItemViewFactory {

    /**
     * Uses the same height dimension as the email, password, text and selector factories.
     */
    override fun getItemHeight(formItem: FormItem, context: Context): Int {
        val dimensionPixelSize = context.resources.getDimensionPixelSize(2131166160)
        return dimensionPixelSize
    }

    override fun createView(
        parent: FormContainerView,
        formItem: FormItem,
        onFieldChanged: Function1<Any?, Any?>,
        itemActionReference: ItemActionReference,
        callback: FormContainerViewCallback,
        functionDispatcher: FunctionDispatcher,
        isLastItem: Boolean
    ): View {
        val field = formItem as DateOfBirthProfileField
        val inflater = LayoutInflater.from(parent.getContext())
        // Inflated without attaching, because the caller places the returned view.
        val view = inflater.inflate(2131624124, parent, false)
        val dateInputLayout = view.findViewById<DateInputLayout>(2131427736)
        // The field value starts from the stored date only when one exists. A null value leaves
        // the input empty.
        val dispatcher = MultiPurposeHandler(23, onFieldChanged, dateInputLayout, false)
        val editor = DateOfBirthFieldEditor(
            parent.getContext(),
            field,
            dispatcher,
            functionDispatcher
        )
        val dateOfBirthField = editor.dateOfBirthField
        var hint: String
        // A mandatory field shows its bare title. An optional one passes the title into a format
        // string, for example to mark it optional.
        if (dateOfBirthField.isMandatory) {
            hint = dateOfBirthField.title
        } else {
            hint = editor.context.getString(2132017878, dateOfBirthField.title)
        }
        dateInputLayout.setHint(hint)
        // The editor supplies two separate watchers: one acts as the validator, the other as the
        // change listener.
        dateInputLayout.setValidator(editor.primaryWatcher)
        dateInputLayout.setListener(editor.secondaryWatcher)
        val value = field.value
        if (value != null) {
            dateInputLayout.setDate(value.getTime())
        }
        // This constructor sets kind 0, so Done and Enter are routed to the date editor.
        dateInputLayout.setOnEditorActionListener(EditorActionDispatcher(editor, field))
        dateInputLayout.setOnFocusChangeListener(
            FocusChangeDispatcher(2, itemActionReference, field)
        )
        return view
    }
}
