/*
 * Turns a submitted form's first email and password values into a login Maybe. With both present,
 * a coroutine Gigya login becomes an Rx Single. Its result or error is mapped, the login continues
 * with the account, and login errors become a state. Analytics are recorded and the state is
 * handed on before the extracted value is emitted. With either value missing, the Maybe fails at
 * once. No login runs until the returned Maybe is subscribed.
 */
package app.login.flow

import app.gigya2.ResultMapper
import com.obnomex.feature.authentication.domain.login.usecase.LoginUseCase
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl
import com.obnomex.plugin.gigya.login.GigyaEmailLoginRepository
import fields.emailInputFields
import fields.passwordInputFields
import gigya.login.EmailLoginCoroutine
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import login.LoginState
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The email login of a submitted login form (the holder app.dispatch3.FormActionSupplier's kind 3):
 * Gigya login, account mapping, error mapping and analytics, ending in the form's submit state.
 */
class EmailLoginSupplier(
    val fields: List<*>,
    val useCase: SubmitLoginFormUseCaseImpl,
) : Supplier<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        val context = EmptyCoroutineContext
        // Only the first field of each kind is read; a form with no such field leaves the value
        // null.
        val emailField = fields.emailInputFields().firstOrNull()
        val email = emailField?.value
        val passwordField = fields.passwordInputFields().firstOrNull()
        val password = passwordField?.value

        // Null and empty both count as missing, so a password of "" takes the error branch.
        return if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
            val loginUseCase: LoginUseCase = useCase.loginUseCase
            // This cast runs inside get(), not in the Maybe, so a repository of another type
            // throws here.
            val repository = loginUseCase.repository as GigyaEmailLoginRepository
            // The Gigya result gives its account, and a Gigya error becomes an AccountException.
            val result = kotlinx.coroutines.rx3.rxSingle(context) { EmailLoginCoroutine(repository, email, password).invoke() }
            val login = io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(result.map(ResultMapper.fromResult), ResultMapper.fromError as Function<Throwable, SingleSource<Any>>)
            val withAccount = SingleFlatMap(login, LoginWithAccountFunction(loginUseCase, fields) as Function<Any, SingleSource<LoginState>>)
            val mapped = io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(withAccount, LoginErrorMapper(loginUseCase, fields) as Function<Throwable, SingleSource<LoginState>>)
            // The analytics consumer runs on subscribe, before the login starts;
            // LoginStateConsumer runs only after a state has been emitted successfully.
            val tracked = SingleDoOnSubscribe(mapped, LoginFormAnalyticsConsumer(useCase, 1))
            io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess(tracked, LoginStateConsumer(useCase)).map(LoginStateExtractor).toMaybe()
        } else {
            // The message shows the email as given, but the password only when it is null or
            // empty; any other password appears as <hidden>.
            io.reactivex.rxjava3.core.Maybe.error<Any>(
                IllegalArgumentException(
                    "email and password cannot be empty (email: " + email +
                        ", password: " + (if (password.isNullOrEmpty()) password else "<hidden>") + ")"
                )
            )
        }
    }
}
