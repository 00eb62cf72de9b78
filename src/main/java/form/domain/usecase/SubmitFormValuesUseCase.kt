package form.domain.usecase

import io.reactivex.rxjava3.core.Maybe

/**
 * Submits the values of a form's fields.
 */
interface SubmitFormValuesUseCase {
    /**
     * Saves these fields for the given screen; the result is the form's submit state.
     */
    fun submit(screen: String, values: List<*>): Maybe<FormSubmitState>
}
