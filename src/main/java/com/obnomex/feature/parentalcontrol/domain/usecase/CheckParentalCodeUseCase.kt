/*
 * Checks a parental code with the server, but only for an authenticated session. It reaches
 * parentalControlServer by casting the injected repository, so that repository must be a
 * ParentalControlRepositoryImpl or the cast throws.
 */
package com.obnomex.feature.parentalcontrol.domain.usecase

import app.core2.Result
import app.user.state.UserSessionState
import com.obnomex.feature.parentalcontrol.data.repository.ParentalControlRepositoryImpl
import repository.ParentalControlRepository
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import javax.inject.Inject

class CheckParentalCodeUseCase @Inject constructor(
    private val parentalControlRepository: ParentalControlRepository,
    private val userSupplier: UserSessionState,
) {
    /**
     * Checks the parental code entered by the user.
     * Fails with UserNotLoggedException when the user is not authenticated.
     */
    suspend operator fun invoke(parentalCode: String): Result<Unit> =
        if (userSupplier.isAuthenticated()) {
            (parentalControlRepository as ParentalControlRepositoryImpl).parentalControlServer
                .checkCode(parentalCode)
        } else {
            // No server call is made when the user is logged out.
            Result.Failure(UserNotLoggedException)
        }
}
