/*
 * Converts any Throwable into FormSubmitState.Error with a null payload, so the original error is
 * dropped.
 */
package actions

import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.functions.Function

object EmptyResultOnError : Function<Throwable, FormSubmitState> {
  override fun apply(t: Throwable): FormSubmitState {
    return FormSubmitState.Error(null)
  }
}
