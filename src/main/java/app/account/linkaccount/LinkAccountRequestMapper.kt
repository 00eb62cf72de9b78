/*
 * Ignores the incoming value, saves the form fields under the LinkAccount key and emits
 * FormSubmitState.Success once the save finishes.
 */
package app.account.linkaccount

import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.functions.Function

internal class LinkAccountRequestMapper(
    private val useCase: SubmitLinkAccountUseCase,
    private val values: List<Any?>
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val submitState = useCase.saveFieldsUseCase.saveFields("LinkAccount", values)
            .doOnError(NoOpErrorHandler)
            .onErrorComplete()
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeDelayWithCompletable(io.reactivex.rxjava3.core.Maybe.just(FormSubmitState.Success()), submitState)
    }
}
