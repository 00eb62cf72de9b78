package com.obnomex.feature.authentication.presentation.tv.logout

import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import com.obnomex.feature.pairing.domain.tv.model.NoUserToLogoutException
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import javax.inject.Inject

/**
 * Logs out the user paired with this box.
 */
class LogoutPairedUserUseCase @Inject constructor(
    val repository: PairedUserRepository
) {
    /**
     * Unlinks the latest paired user; with no paired user there is nothing to do.
     */
    fun logoutIfNeeded(): Completable =
        rxCompletable { repository.signOut() }
            .onErrorComplete { it is NoUserToLogoutException }
}
