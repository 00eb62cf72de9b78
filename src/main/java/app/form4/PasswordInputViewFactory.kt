package app.form4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import app.form2.FormContainerViewCallback
import app.layout.FunctionDispatcher
import app.layout.ItemActionReference
import app.premium5.PremiumFormLambda
import app.search.SearchViewTextWatcher
import app.tv.cards.FocusChangeDispatcher
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.feature.form.presentation.tv.factory.PasswordInputValidationView
import feature.form.editors.PasswordFieldEditor
import form5.FormItemViewFactory

class PasswordInputViewFactory : FormItemViewFactory {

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
        val field = formItem as PasswordInputField
        val inflater = LayoutInflater.from(parent.getContext())
        val view = inflater.inflate(2131624126, parent, false)
        val validationView = view.findViewById<PasswordInputValidationView>(2131428464)
        val formEditText = validationView.getFormEditText()
        val editText = formEditText.getContentEditText()
        // The last item offers Done, any other Next.
        editText.setImeOptions(if (isLastItem) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT)
        // The password rules come from the field itself and are shown in the helper box under the
        // input.
        validationView.getValidationHelperBox().setValidator(field.validator)
        val context = parent.getContext()
        val dispatcher = FormFieldListener(onFieldChanged, formEditText, 1)
        val editor = PasswordFieldEditor(context, field, dispatcher, functionDispatcher)
        val context2 = editor.context
        // The hint comes from a fixed string resource, not the field title. Optional fields wrap
        // it in the shared format string.
        val titleOrMandatory = context2.getString(2132018468)
        val titleOrMandatoryWithHint = context2.getString(2132017878, context2.getString(2132018468))
        formEditText.setHint(if (!editor.passwordField.isMandatory) titleOrMandatoryWithHint else titleOrMandatory)
        // The editor gets the text through this watcher.
        formEditText.editText.addTextChangedListener(
            SearchViewTextWatcher(
                PremiumFormLambda(1, editor, formEditText),
                3
            )
        )
        formEditText.setOnFocusChangeListener(
            FocusChangeDispatcher(4, itemActionReference, field)
        )
        // Kind 1 must be paired with a PasswordFieldEditor, because the dispatcher casts its
        // target to that type.
        formEditText.setOnEditorActionListener(EditorActionDispatcher(editor, 1))
        // No stored value is ever written back, so the password input always starts empty.
        return view
    }
}
