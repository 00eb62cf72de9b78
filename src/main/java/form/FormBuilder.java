/*
 * Builds a Form and may throw FormDslErrorException when building fails.
 */
package form;

import com.obnomex.feature.form.data.FormDslErrorException;

import form4.Form;

public interface FormBuilder {
    Form buildForm() throws FormDslErrorException;
}
