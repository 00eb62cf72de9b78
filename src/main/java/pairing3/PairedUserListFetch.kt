/*
 * Fetches the paired-user list through the repository's use case, passing false as its only
 * argument.
 */
package pairing3

import app.core2.Result
import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import com.obnomex.utils.user.model.User as PairedUser

suspend fun PairedUserListFetch(repository: PairedUserRepository): Result<List<PairedUser>> {
    return repository.getPairedUserListUseCase.fetchPairedUserList(false)
}
