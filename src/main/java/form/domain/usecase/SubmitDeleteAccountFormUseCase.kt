package form.domain.usecase

import io.reactivex.rxjava3.core.Maybe

/**
 * Submits the delete account form.
 */
interface SubmitDeleteAccountFormUseCase {
    /**
     * Deletes the account held under this subscription type, then signs the user out.
     */
    fun submitDeleteAccountForm(subscriptionType: String): Maybe<FormSubmitState>
}
