/*
 * Signs in with email and password through the repository's account manager.
 */
package gigya.login

import app.gigya3.GigyaResult
import app.auth.gigya.GigyaAccountService
import com.obnomex.plugin.gigya.login.GigyaEmailLoginRepository

class EmailLoginCoroutine(
    private val repository: GigyaEmailLoginRepository,
    private val email: String,
    private val password: String,
) {
    /**
     * Throws ClassCastException if gigyaManager is not a GigyaAccountService.
     */
    suspend fun invoke(): GigyaResult =
        (repository.gigyaManager as GigyaAccountService).login(email, password)
}
