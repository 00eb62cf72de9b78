/*
 * Requires gigyaManager to be a GigyaAccountService, or the cast throws ClassCastException;
 * returns the result of isUserLoggedIn.
 */
package app.gigya

import app.auth.gigya.GigyaAccountService
import com.obnomex.plugin.gigya.authentication.GigyaAuthenticationRepository

suspend fun GigyaAuthenticationRepository.getAccount() =
    (gigyaManager as GigyaAccountService).isUserLoggedIn()
