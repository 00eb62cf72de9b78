/*
 * Registers an account in two steps through the repository's gigyaManager: it first obtains a
 * registration token, then completes registration with that token and the stored username,
 * password and profile, returning whatever completion yields.
 */
package zalrivel

import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.gigya.register.ZalriVelRepository

class RegisterWithProfileAction(
    private val repository: ZalriVelRepository,
    private val username: String,
    private val password: String,
    private val profile: ProfileImpl,
) {
    suspend operator fun invoke(): Any? {
        val registrationToken = repository.gigyaManager.initRegistration()
        return repository.gigyaManager.completeRegistration(
            username = username,
            password = password,
            registrationToken = registrationToken,
            profile = profile,
        )
    }
}
