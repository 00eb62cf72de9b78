/*
 * Invoking the object asks the repository's gigyaManager for the account that conflicts with the
 * stored regToken, and returns the result untyped.
 */
package gigya.linkaccount

import com.obnomex.plugin.gigya.linkaccount.GigyaConflictingLinkAccountRepository

internal class ConflictingLinkAccount(
    private val repository: GigyaConflictingLinkAccountRepository,
    private val regToken: String
) {
    suspend operator fun invoke() : Any? = repository.gigyaManager.getConflictingAccount(regToken)
}
