/*
 * A suspendable function object that signs out through the repository reached from the use case's
 * logoutPairedUserUseCase.
 */
package tv.login

import com.obnomex.shared.tv.feature.login.usecase.TvSubmitLoginFormUseCase
import kotlinx.coroutines.CoroutineScope

class SubmitTvLoginFormCoroutine(
    private val tvSubmitLoginFormUseCase: TvSubmitLoginFormUseCase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tvSubmitLoginFormUseCase.logoutPairedUserUseCase.repository.signOut()
    }
}
