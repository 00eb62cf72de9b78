/*
 * Submits the delete account form by chaining account deletion, an analytics event and logout,
 * then mapping the outcome to a FormSubmitState for the form layer.
 */
package com.obnomex.feature.accountmanagement.data.deleteaccount.form

import analytics.account.AccountTracker as TaggingPlan
import authentication.LogoutUserUseCase
import deleteaccount.DeleteAccountResourceProvider
import form.domain.usecase.SubmitDeleteAccountFormUseCase
import com.obnomex.component.account.domain.user.data.api.DeleteAccountApiErrorException
import com.obnomex.feature.form.domain.model.RefreshAction
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import javax.inject.Inject
import user.UserAccountRepository

internal class DefaultSubmitDeleteAccountFormUseCase @Inject constructor(
    val userAccountRepository: UserAccountRepository,
    val logoutUserUseCase: LogoutUserUseCase,
    private val deleteAccountResourceProvider: DeleteAccountResourceProvider,
    private val taggingPlan: TaggingPlan,
) : SubmitDeleteAccountFormUseCase {

    /**
     * The account is deleted first, then the user is signed out; success comes after both. A
     * failure of either becomes an error titled like the form; a refused request (400 or 403)
     * also offers a refresh.
     */
    override fun submitDeleteAccountForm(subscriptionType: String): Maybe<FormSubmitState> {
        // deleteAccount and logout are called while the chain is assembled, but their sources are
        // subscribed only with the returned Maybe; the tracking call runs only after deletion
        // completes, so a failed deletion records nothing.
        val deletion = userAccountRepository.deleteAccount(subscriptionType)
            .doOnComplete { taggingPlan.trackAccountDeleted() }
        // The last delaySubscription wraps the outside, so deletion is subscribed first, then
        // logout after deletion completes, then Success after logout completes; if deletion fails,
        // logout is never subscribed.
        return Single.just<FormSubmitState>(FormSubmitState.Success())
            .delaySubscription(logoutUserUseCase.logout())
            .delaySubscription(deletion)
            .onErrorReturn { error ->
                val status = (error as? DeleteAccountApiErrorException)?.deleteAccountApiError?.error?.status
                // An error that is not a DeleteAccountApiErrorException, or that has no status,
                // gives a null status and takes the else branch; for example, status 403 yields
                // Error with Refresh(0L), while 500 yields Error with no action.
                when (status) {
                    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN ->
                        FormSubmitState.Error(deleteAccountResourceProvider.title, RefreshAction.Refresh(0L))
                    else -> FormSubmitState.Error(deleteAccountResourceProvider.title, null)
                }
            }
            .toMaybe()
    }
}
