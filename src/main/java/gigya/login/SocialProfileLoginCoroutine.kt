/*
 * Updates the account with a provider token and a profile through the repository's account
 * manager.
 */
package gigya.login

import app.auth.gigya.GigyaAccountService
import app.gigya3.GigyaResult
import com.obnomex.plugin.gigya.login.GigyaSocialLoginRepository
import com.obnomex.plugin.gigya.profile.ProfileImpl

class SocialProfileLoginCoroutine(
    private val repository: GigyaSocialLoginRepository,
    private val providerToken: String,
    private val profile: ProfileImpl,
) {
    /**
     * The cast throws ClassCastException unless gigyaManager is a GigyaAccountService.
     */
    suspend fun invoke(): GigyaResult =
        (repository.gigyaManager as GigyaAccountService).updateAccount(providerToken, profile)
}
