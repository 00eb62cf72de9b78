/*
 * Analytics consumer for social link-account results, like LinkAccountResultHandler but reporting
 * the provider's authentication method instead of EMAIL; kind 0 tracks a success with an Account,
 * kind 1 a failure with a Throwable.
 */
package app.account.linkaccount

import account.Account
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import provider.toAuthenticationMethod
import io.reactivex.rxjava3.functions.Consumer

internal class SocialLinkAccountHandler private constructor(
    private val kind: Int,
    private val useCase: SubmitLinkAccountUseCase,
    private val isNewAccount: Boolean,
    private val socialProvider: SocialProvider
) : Consumer<Any> {

    /**
     * This constructor and the next differ only in argument order: Boolean first gives the success
     * handler (kind 0).
     */
    constructor(isNewAccount: Boolean, useCase: SubmitLinkAccountUseCase, socialProvider: SocialProvider) :
        this(0, useCase, isNewAccount, socialProvider)

    /**
     * useCase first gives the error handler (kind 1).
     */
    constructor(useCase: SubmitLinkAccountUseCase, isNewAccount: Boolean, socialProvider: SocialProvider) :
        this(1, useCase, isNewAccount, socialProvider)

    override fun accept(o: Any) {
        // Only kinds 0 and 1 can be built.
        when (kind) {
            0 -> { // Success
                val account = o as Account
                // New accounts count as a login success, existing ones as a sign-up.
                if (isNewAccount) {
                    useCase.accountTaggingPlan.trackLoginSuccess(useCase.accountMapper.toAccountModel(account), socialProvider.toAuthenticationMethod())
                } else {
                    useCase.accountTaggingPlan.trackSignUp(useCase.accountMapper.toAccountModel(account), socialProvider.toAuthenticationMethod())
                }
                useCase.accountLinkTaggingPlan.trackSignInResult(isNewAccount, socialProvider.toAuthenticationMethod())
            }
            1 -> { // Error
                val throwable = o as Throwable
                // The label is the AccountException error code, otherwise the exception's simple
                // class name.
                val error = if (throwable is AccountException) "${throwable.errorCode}" else "${throwable.javaClass.simpleName}"
                useCase.accountLinkTaggingPlan.trackSignInDetails(throwable.javaClass.simpleName, error, throwable.message, isNewAccount, socialProvider.toAuthenticationMethod())
            }
        }
    }
}
