package app.login.flow

import com.obnomex.feature.authentication.domain.login.usecase.LoginUseCase
import com.obnomex.plugin.gigya.common.GigyaAccountMapper
import form.domain.usecase.FormSubmitState
import account.Account
import login.LoginState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an account to a successful [LoginState].
 * The state is only emitted once the post-login task has finished; errors of that task are ignored.
 */
class LoginWithAccountFunction(
    val loginUseCase: LoginUseCase,
    val providers: List<*>,
) : Function<Account, Any> {

    override fun apply(account: Account): Any {
        val useCase = loginUseCase
        // Errors of the post-login task go to NoOpErrorConsumer, which drops them, so a failing
        // task never turns into a login error.
        val completable = useCase.saveFieldsUseCase.saveFields("Login", providers).doOnError(NoOpErrorConsumer).onErrorComplete()
        val single = Single.just(
            LoginState.Success(
                (useCase.accountMapper as GigyaAccountMapper).toAccountModel(account),
                FormSubmitState.Success(),
            ),
        )
        // The success state is built before the task runs, from the mapped account and a
        // successful form.
        return io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable(single, completable)
    }
}
