package actions

import form.domain.usecase.FormSubmitState
import rx.function.Function2

object EmptyResultOnError : Function2<Throwable, FormSubmitState> {
  /**
   * Every error becomes an Error state with no payload, and the throwable is discarded.
   */
  override fun apply(t: Throwable): FormSubmitState {
    return FormSubmitState.Error(null)
  }
}
