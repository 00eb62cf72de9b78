/*
 * Sends a new boolean value for the current user's id to the repository and records a layout
 * invalidation time only after a successful update.
 */
package com.obnomex.feature.norremex.domain.usecase

import app.core2.ErrorData
import app.core2.Result
import app.core2.onSuccessSuspend
import app.error.GenericError
import app.time.LayoutInvalidationTimeReporter
import com.obnomex.feature.norremex.domain.NorreMexRepository
import com.obnomex.feature.norremex.domain.model.NorreMexException
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class UpdateNorreMexUseCase @Inject constructor(
    val repository: NorreMexRepository,
    val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter,
    val userSupplier: UserSupplier
) {

    /**
     * Fails with an UNKNOWN-kind NorreMexException when there is no user id, without calling
     * the repository.
     */
    suspend fun update(norreMex: Boolean): Result<Unit> {

        // Only the id, not the whole user, is passed to the repository.
        return userSupplier.user?.id?.let {
            // recordInvalidationTime is reached only on success, so a failed update leaves the
            // recorded time untouched.
            repository.update(it, norreMex).onSuccessSuspend {
                layoutInvalidationTimeReporter.recordInvalidationTime()
            }
        } ?: Result.Failure(NorreMexException(errorData = ErrorData(errorType = GenericError)))
    }
}
