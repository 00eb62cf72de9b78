/*
 * Builds the Maybe behind a link-account submit: it links the Gigya account using the form's email
 * and password, tracks subscription, success and failure, saves the form fields and emits a
 * success state. Errors from any stage, including missing credentials, end in
 * LinkAccountErrorHandler.
 */
package app.account.linkaccount

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import kotlin.coroutines.EmptyCoroutineContext
import gigya.linkaccount.LinkAccount
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.SingleSource
import app.gigya2.ResultMapper
import com.obnomex.plugin.gigya.linkaccount.GigyaLinkAccountRepository

internal class LinkAccountFlowFactory(
    private val inputFields: ArrayList<Any?>,
    private val useCase: SubmitLinkAccountUseCase,
    private val regToken: String,
    private val isNewAccount: Boolean
) : Supplier<Any> {
    /**
     * The rx functional casts below are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any>()
        // Only the first email field and the first password field count; a missing field gives
        // null.
        val emailValue = inputFields.filterIsInstance<EmailInputField>().firstOrNull()?.value
        val passwordValue = inputFields.filterIsInstance<PasswordInputField>().firstOrNull()?.value
        // Null or empty in either value skips the Gigya call; e.g. an email with an empty password
        // goes to the error branch.
        val submitState: io.reactivex.rxjava3.core.Maybe<Any> = if (!emailValue.isNullOrEmpty() && !passwordValue.isNullOrEmpty()) {
            val repository = useCase.siteLinkAccountUseCase.repository
            // The Gigya result gives its account, and a Gigya error becomes an AccountException.
            val linkAccount = kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { LinkAccount(repository as GigyaLinkAccountRepository, regToken, emailValue, passwordValue)() ?: Unit }
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(ResultMapper.fromResult)
                .onErrorResumeNext(ResultMapper.fromError as Function<Throwable, SingleSource<Any>>)
                .toMaybe()
            // Success tracking runs after the account has been passed downstream.
            val trackedSuccess = io.reactivex.rxjava3.internal.operators.maybe.MaybeDoAfterSuccess(linkAccount, LinkAccountResultHandler(1, isNewAccount, useCase))
            // The fourth argument is the onError callback, so failures of the Gigya call get
            // detailed tracking before the outer error handler sees them.
            io.reactivex.rxjava3.internal.operators.maybe.MaybePeek(
                trackedSuccess,
                emptyConsumer,
                emptyConsumer,
                LinkAccountResultHandler(useCase, isNewAccount),
                emptyAction,
                emptyAction,
                emptyAction
            )
        } else {
            // This error skips the detailed error tracking above but still reaches the subscribe
            // tracking and the final error handler.
            io.reactivex.rxjava3.core.Maybe.error<Any>(
                IllegalArgumentException("email and password cannot be empty (email: $emailValue, password empty: ${passwordValue.isNullOrEmpty()})")
            )
        }
        // The handler goes in the onSubscribe slot, so it receives the Disposable, which it
        // ignores.
        val subscribed = io.reactivex.rxjava3.internal.operators.maybe.MaybePeek(
            submitState,
            LinkAccountResultHandler(0, isNewAccount, useCase),
            emptyConsumer,
            emptyConsumer,
            emptyAction,
            emptyAction,
            emptyAction
        )
        // Once the account arrives, the fields are saved and the chain continues with the mapper's
        // Maybe.
        val saved = io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten<Any, Any>(subscribed, LinkAccountRequestMapper(useCase, inputFields) as Function<Any, MaybeSource<Any>>)
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext<Any>(saved, LinkAccountErrorHandler(useCase, isNewAccount, AuthenticationMethod.EMAIL, inputFields) as Function<Throwable, MaybeSource<Any>>)
    }
}
