/*
 * Invoking the object passes the stored regToken, email and password to completeLogin on the
 * repository's gigyaManager, and returns the result untyped.
 */
package gigya.linkaccount

import com.obnomex.plugin.gigya.linkaccount.GigyaLinkAccountRepository

internal class LinkAccount(
    private val repository: GigyaLinkAccountRepository,
    private val regToken: String,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() : Any? {
        return repository.gigyaManager.completeLogin(regToken, email, password)
    }
}
