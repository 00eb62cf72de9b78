/*
 * Adapts a FormEditText to the FormView contract. Error calls set or clear the text field's error
 * message, while showField casts the incoming field to the type chosen by classId and hands it to
 * a callback. classId changes behaviour in showField alone; the error methods do the same thing in
 * every branch.
 */
package app.form4;

import com.obnomex.feature.form.domain.model.item.field.EmailInputField;
import com.obnomex.feature.form.domain.model.item.field.Field;
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField;
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField;
import com.obnomex.tornado.tv.molecule.FormEditText;

import feature.form.editors.FormView;

import kotlin.jvm.functions.Function1;

public final class FormFieldListener implements FormView {
    public final int classId;
    public final Function1 onFieldChanged;
    public final FormEditText formEditText;

    /**
     * classId must match the kind of field later passed to showField: 0 for email, 1 for password,
     * any other value for a text profile field.
     */
    public FormFieldListener(Function1 callback, FormEditText toUpdate, int classId) {

        this.classId = classId;
        this.onFieldChanged = callback;
        this.formEditText = toUpdate;
    }

    @Override
    public final void clearErrors() {
        switch (classId) {
            case 0:
                this.formEditText.setErrorMessage(null);
                return;
            case 1:
                this.formEditText.setErrorMessage(null);
                return;
            default:
                this.formEditText.setErrorMessage(null);
                return;
        }
    }

    @Override
    public final void showError(String text) {
        switch (classId) {
            case 0:
                this.formEditText.setErrorMessage(text);
                return;
            case 1:
                this.formEditText.setErrorMessage(text);
                return;
            default:
                this.formEditText.setErrorMessage(text);
                return;
        }
    }

    @Override
    public final void showField(Field field) {
        // A field whose type does not fit the branch throws ClassCastException; for example,
        // classId 0 given a field that is not an EmailInputField fails at the cast before the
        // callback runs.
        switch (classId) {
            case 0: {
                EmailInputField emailField = (EmailInputField) field;
                this.onFieldChanged.invoke(emailField);
                return;
            }
            case 1: {
                PasswordInputField passwordInputField = (PasswordInputField) field;
                this.onFieldChanged.invoke(passwordInputField);
                return;
            }
            default: {
                TextInputProfileField alphanumeric = (TextInputProfileField) field;
                this.onFieldChanged.invoke(alphanumeric);
                return;
            }
        }
    }
}
