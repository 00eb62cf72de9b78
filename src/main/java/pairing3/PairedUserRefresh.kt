/*
 * Refreshes paired users only when the store reports being authenticated, and otherwise does
 * nothing.
 */
package pairing3

import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository

suspend fun PairedUserRefresh(repository: PairedUserRepository) {
    if (repository.pairedUserStore.isAuthenticated()) {
        repository.refreshPairedUsers()
    }
}
