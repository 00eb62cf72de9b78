/*
 * Serves two repository interfaces from one NorreMexServer, exposing each profile's NorreMex
 * setting as a plain Boolean read and write.
 */
package com.obnomex.feature.norremex.data.repository

import com.obnomex.feature.norremex.data.api.NorreMexServer
import app.core2.Result
import javax.inject.Inject
import repository.ParentalFilterRepository
import com.obnomex.feature.norremex.domain.NorreMexRepository

class NorreMexRepositoryImpl @Inject constructor(private val norreMexServer: NorreMexServer) :
    ParentalFilterRepository, NorreMexRepository {

    /**
     * Failures keep their error and are only re-wrapped to the Boolean result type. Success keeps
     * only the norreMex flag.
     */
    override suspend fun getNorreMex(profileId: String): Result<Boolean> {
        return when (val result = norreMexServer.fetchNorreMex(profileId)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.norreMex)
        }
    }

    /**
     * The userId is passed on as the profile id, so fetch and getNorreMex give identical results.
     */
    override suspend fun fetch(userId: String): Result<Boolean> = getNorreMex(userId)

    /**
     * Results from the server pass through unchanged, failures included, and the norreMex value is
     * sent as the filter argument.
     */
    override suspend fun update(userId: String, norreMex: Boolean): Result<Unit> =
        norreMexServer.updateNorreMex(userId, norreMex)
}
