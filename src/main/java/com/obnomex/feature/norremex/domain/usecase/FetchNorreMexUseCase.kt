package com.obnomex.feature.norremex.domain.usecase

import app.core2.ErrorData
import app.core2.Result
import app.error.GenericError
import com.obnomex.feature.norremex.domain.NorreMexRepository
import com.obnomex.feature.norremex.domain.model.NorreMexException
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class FetchNorreMexUseCase @Inject constructor(val repository: NorreMexRepository, val userSupplier: UserSupplier) {

    suspend fun fetch(): Result<Boolean> {
        // With no user or no user id, the repository is never called and an UNKNOWN-kind
        // NorreMexException failure is returned.
        return userSupplier.user?.id?.let { repository.fetch(it) }
            ?: Result.Failure(NorreMexException(errorData = ErrorData(errorType = GenericError)))
    }
}
