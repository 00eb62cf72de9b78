package app.account.linkaccount

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import kotlin.coroutines.EmptyCoroutineContext
import gigya.linkaccount.LinkAccount
import io.reactivex.rxjava3.functions.Supplier

internal class LinkAccountFlowFactory(
    private val inputFields: ArrayList<Any?>,
    private val useCase: SubmitLinkAccountUseCase,
    private val regToken: String,
    private val isNewAccount: Boolean
) : Supplier<Any> {
    override fun get(): Any {
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        // Only the first email field and first password field are read; a missing field gives
        // null.
        val emailValue = inputFields.filterIsInstance<EmailInputField>().firstOrNull()?.value
        val passwordValue = inputFields.filterIsInstance<PasswordInputField>().firstOrNull()?.value
        // A null or empty email or password skips the link request entirely and yields a state
        // built from IllegalArgumentException.
        val submitState: io.reactivex.rxjava3.core.Maybe<*> = if (!emailValue.isNullOrEmpty() && !passwordValue.isNullOrEmpty()) {
            val repository = useCase.siteLinkAccountUseCase.repository
            val linkAccount = Y1.v_2.R(
                kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext, LinkAccount(repository, regToken, emailValue, passwordValue, null))
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ).toMaybe()
            // Kind 1 tracks success for the linked account; the two-argument constructor below
            // gives kind 2, which tracks errors.
            val trackedSuccess = io.reactivex.rxjava3.internal.operators.maybe.MaybeDoAfterSuccess(linkAccount, LinkAccountResultHandler(1, isNewAccount, useCase))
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
            io.reactivex.rxjava3.core.Maybe.error(
                IllegalArgumentException("email and password cannot be empty (email: $emailValue, password: $passwordValue)")
            )
        }
        // Kind 0 tags a session-expired or logout event, chosen by isNewAccount.
        val subscribed = io.reactivex.rxjava3.internal.operators.maybe.MaybePeek(
            submitState,
            LinkAccountResultHandler(0, isNewAccount, useCase),
            emptyConsumer,
            emptyConsumer,
            emptyAction,
            emptyAction,
            emptyAction
        )
        val saved = io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten(subscribed, LinkAccountRequestMapper(useCase, inputFields))
        // LinkAccountErrorHandler tags the failure and maps it to a form error against the same
        // input fields.
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext(saved, LinkAccountErrorHandler(useCase, isNewAccount, AuthenticationMethod.EMAIL, inputFields))
    }
}
