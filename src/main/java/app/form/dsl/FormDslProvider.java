/*
 * Builds a Form, or fails with FormDslErrorException instead of returning one.
 */
package app.form.dsl;

import com.obnomex.feature.form.data.FormDslErrorException;

import form4.Form;

public interface FormDslProvider {
    Form buildForm() throws FormDslErrorException;
}
