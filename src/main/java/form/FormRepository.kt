package form

import io.reactivex.rxjava3.core.Single

/**
 * Builds a form (its steps and items) for the given parameters.
 */
interface FormRepository {
    fun getForm(param: Any?): Single<*>
}
