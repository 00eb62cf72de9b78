package form.domain.usecase

import io.reactivex.rxjava3.core.Maybe

/**
 * Links the account being signed in to an existing one.
 */
interface LinkAccountUseCase {
    /**
     * Links with the form's e-mail and password under this registration token.
     */
    fun submitLinkAccount(values: List<*>, shouldMergeUser: Boolean, regToken: String): Maybe<*>
}
