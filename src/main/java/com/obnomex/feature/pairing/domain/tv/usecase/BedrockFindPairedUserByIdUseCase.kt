/*
 * Looks up one paired user by id in the list returned by GetPairedUserListUseCase.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.domain.tv.model.PairingUserNotFoundException
import app.core2.Result
import app.core2.getOrThrow
import javax.inject.Inject
import pairingusecase.FindPairedUserByIdUseCase
import com.obnomex.utils.user.model.User

class BedrockFindPairedUserByIdUseCase @Inject constructor(
    private val getPairedUserList: GetPairedUserListUseCase,
) : FindPairedUserByIdUseCase {

    /**
     * Calls fetchPairedUserList with true and unwraps it with getOrThrow, so a failed list fetch
     * surfaces as a thrown error. A missing id gives Failure(PairingUserNotFoundException), and
     * with duplicate ids the first match wins.
     */
    override suspend fun findById(id: String): Result<User> =
        getPairedUserList.fetchPairedUserList(true).getOrThrow()
            .find { it.id == id }
            ?.let { Result.Success(it) }
            ?: Result.Failure(PairingUserNotFoundException)
}
