/*
 * Makes the same call as PairedUserListFetch, fetching the paired-user list with false as the
 * argument.
 */
package pairing3

import app.core2.Result
import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import com.obnomex.utils.user.model.User as PairedUser

suspend fun PairedUserListRefetch(repository: PairedUserRepository): Result<List<PairedUser>> {
    return repository.getPairedUserListUseCase.fetchPairedUserList(false)
}
