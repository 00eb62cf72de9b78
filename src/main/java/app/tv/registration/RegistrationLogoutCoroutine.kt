/*
 * Runs as a suspend function that takes a CoroutineScope. Each call takes the logout use case held
 * by the registration form use case and calls signOut on that use case's repository.
 */
package app.tv.registration

import com.obnomex.feature.authentication.presentation.tv.logout.LogoutPairedUserUseCase
import com.obnomex.shared.tv.feature.register.usecase.TvSubmitRegistrationFormUseCase
import kotlinx.coroutines.CoroutineScope

class RegistrationLogoutCoroutine(
    private val useCase: TvSubmitRegistrationFormUseCase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        val logoutPairedUserUseCase: LogoutPairedUserUseCase = useCase.logoutPairedUserUseCase
        logoutPairedUserUseCase.repository.signOut()
    }
}
