package app.form2

import form.domain.usecase.FormSubmitState

/**
 * Turns any throwable into a FormSubmitState.Error holding null and drops the throwable's details.
 */
object FallbackErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, FormSubmitState.Error> {
    override fun apply(throwable: Throwable): FormSubmitState.Error = FormSubmitState.Error(null)
}
