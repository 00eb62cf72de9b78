/*
 * Fails on every call: call never returns a value and always throws FormDslErrorException holding
 * the Form class's simple name and a not-found message.
 */
package app.form;

import com.obnomex.feature.form.data.FormDslErrorException;

import form4.Form;

import java.util.concurrent.Callable;

/**
 * The type Form not found callable.
 */
public final class FormNotFoundCallable implements Callable {

    @Override
    public final Object call() throws FormDslErrorException {
        throw new FormDslErrorException(
                Form.class.getSimpleName(),
                "We could not find a form matching this alias");
    }
}
