package socialloginstep

import account.Account
import app.auth.step.AuthStep
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SocialLoginUseCase
import com.obnomex.utils.user.model.User
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The step after a social login (the merged holder app/dispatch4/MultiDispatcher's kind [kind]):
 * the account's next step for a login, given with the account's user (CodecWrapper's last kind).
 */
class SocialLoginStepFunction(
    private val useCase: SocialLoginUseCase,
    private val kind: Int,
) : Function<Any, SingleSource<Pair<User, AuthStep>>> {

    override fun apply(account: Any): SingleSource<Pair<User, AuthStep>> {
        account as Account
        return useCase.getAccountNextStepUseCase.resolveNextStep(EmailValidationEntryPoint.LOGIN)
            .map { step -> Pair(useCase.accountMapper.toAccountModel(account), step) }
    }
}
