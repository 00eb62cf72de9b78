/*
 * Suspends until the use case's logout call returns, exposing logout as an invoke call.
 */
package app.logout.ui

import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase

class TvLogoutUserLambda(private val logoutUserUseCase: TvLogoutUserUseCase) {
    suspend operator fun invoke() {
        logoutUserUseCase.logoutUseCase.logout()
    }
}
