package app.account.linkaccount

import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import form.domain.usecase.FormSubmitState
import xs.f_2

internal class LinkAccountRequestMapper(
    private val useCase: SubmitLinkAccountUseCase,
    private val values: List<Any?>
) : f_2 {
    override fun apply(o: Any?): Any {
        // Saves the same input values under the "LinkAccount" key, with NoOpErrorHandler given any
        // save error.
        val submitState = useCase.saveFieldsUseCase("LinkAccount", values)
            .e(NoOpErrorHandler)
            .g()
        return Es.f_2(us.h_2.b(FormSubmitState.Success()), submitState)
    }
}
