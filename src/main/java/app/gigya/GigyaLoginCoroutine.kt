/*
 * Calls refreshSession on gigyaManager, which must be a GigyaAccountService or the cast throws.
 */
package app.gigya

import app.auth.gigya.GigyaAccountService
import com.obnomex.plugin.gigya.authentication.GigyaAuthenticationRepository

suspend fun GigyaAuthenticationRepository.login() =
    (gigyaManager as GigyaAccountService).refreshSession()
