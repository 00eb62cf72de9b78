/*
 * Analytics consumer for the email link-account flow whose kind picks the event: 0 at
 * subscription, 1 on success with an Account, 2 on failure with a Throwable.
 */
package app.account.linkaccount

import account.Account
import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import io.reactivex.rxjava3.functions.Consumer

internal class LinkAccountResultHandler(
    private val kind: Int,
    private val isNewAccount: Boolean,
    private val useCase: SubmitLinkAccountUseCase
) : Consumer<Any> {

    /**
     * Kind 2 only; the factory uses it as the error callback.
     */
    constructor(useCase: SubmitLinkAccountUseCase, isNewAccount: Boolean) : this(2, isNewAccount, useCase)

    override fun accept(o: Any) {
        // Any other kind does nothing.
        when (kind) {
            0 -> { // Subscribed
                if (isNewAccount) {
                    useCase.accountTaggingPlan.trackSessionExpired()
                } else {
                    useCase.accountTaggingPlan.trackLogout()
                }
            }
            1 -> { // Success
                val account = o as Account
                // A new account is tracked as a login success, an existing one as a sign-up.
                if (isNewAccount) {
                    useCase.accountTaggingPlan.trackLoginSuccess(useCase.accountMapper.toAccountModel(account), AuthenticationMethod.EMAIL)
                } else {
                    useCase.accountTaggingPlan.trackSignUp(useCase.accountMapper.toAccountModel(account), AuthenticationMethod.EMAIL)
                }
                useCase.accountLinkTaggingPlan.trackSignInResult(isNewAccount, AuthenticationMethod.EMAIL)
            }
            2 -> { // Error
                val throwable = o as Throwable
                // E.g. an AccountException with error code 42 yields "42"; an
                // IllegalStateException yields "IllegalStateException".
                val error = if (throwable is AccountException) "${throwable.errorCode}" else "${throwable.javaClass.simpleName}"
                // The class name is sent as well, and the message may be null.
                useCase.accountLinkTaggingPlan.trackSignInDetails(throwable.javaClass.simpleName, error, throwable.message, isNewAccount, AuthenticationMethod.EMAIL)
            }
        }
    }
}
