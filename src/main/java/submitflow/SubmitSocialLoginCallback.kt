package submitflow

import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Tags the start of a social login when it is subscribed to (the merged holder
 * app/handlers/ActionConsumer's kind [kind], whose reportSocialLoginSubmitted no tracker has: the
 * login start, as the e-mail login tags its submit).
 */
class SubmitSocialLoginCallback(
    private val useCase: SubmitSocialLoginUseCase,
    private val kind: Int,
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        useCase.taggingPlan.trackLoginStart()
    }
}
