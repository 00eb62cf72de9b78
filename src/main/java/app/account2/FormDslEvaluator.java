/*
 * Contract turning a string and a list into a Form, failing with FormDslErrorException.
 */
package app.account2;

import com.obnomex.feature.form.data.FormDslErrorException;

import form4.Form;

import java.util.List;

public interface FormDslEvaluator {
    Form evaluate(String str, List list) throws FormDslErrorException;
}
