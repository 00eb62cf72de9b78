package consent

import app.consent4.AccountConsents
import com.obnomex.feature.consent.account.domain.usecase.ShouldAskMandatorilyExplicitIxviZoUseCase
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the account consents fetched for [useCase] to whether the mandatorily explicit consent
 * screen must be shown: true when a consent that is off by default (partners data sharing) has
 * never been answered (form NOT_SET). A failed fetch comes back with IMPLICIT forms, so it does
 * not ask, like a failure of the task itself.
 */
class ConsentMapper(
    @Suppress("unused") private val useCase: ShouldAskMandatorilyExplicitIxviZoUseCase
) : Function<Any, Any> {

    override fun apply(consents: Any): Any =
        (consents as AccountConsents).getDisabledDetails().any { it.form == ConsentDetails.Form.NOT_SET }
}
