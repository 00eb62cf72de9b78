/*
 * Deletes one user's box on the pairing server and returns Success(Unit) once checkResponse
 * returns, without reading the body.
 */
package pairing

import app.core2.Result
import com.obnomex.feature.pairing.data.tv.api.PairingServer

internal class UserBoxDeletionRequest(
    private val server: PairingServer,
    private val uid: String,
    private val boxId: String
) : suspend () -> Result<Unit> {
    /**
     * Unlike the other pairing fetchers, this one does not switch to Dispatchers.IO, so it runs in
     * the caller's coroutine context.
     */
    override suspend fun invoke(): Result<Unit> {
        val response = server.api.value.deleteUserBox(
            uit = uid,
            platformCode = server.platformCode,
            uid = uid,
            boxType = server.boxType,
            boxId = boxId,
        )
        server.checkResponse(response)
        return Result.Success(Unit)
    }
}
