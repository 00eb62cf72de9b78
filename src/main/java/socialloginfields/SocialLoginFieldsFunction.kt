package socialloginfields

import app.sociallogin.SocialLoginErrorHandler
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SocialLoginUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable

/**
 * After a social login, saves the form's other fields (consents, newsletters) from the screen
 * "SocialLogin", then gives the account on (the merged holder player/codec/CodecWrapper's kind
 * [kind]). A failed save is dropped: the login goes on.
 */
class SocialLoginFieldsFunction(
    private val kind: Int,
    private val useCase: SocialLoginUseCase,
    private val fields: List<*>,
) : Function<Any, SingleSource<Any>> {

    override fun apply(account: Any): SingleSource<Any> {
        val saved = useCase.saveFieldsUseCase.saveFields("SocialLogin", fields)
            .doOnError(SocialLoginErrorHandler).onErrorComplete()
        return SingleDelayWithCompletable(Single.just(account), saved)
    }
}
