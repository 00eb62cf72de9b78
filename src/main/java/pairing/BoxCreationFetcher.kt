/*
 * Creates a box on the pairing server on the IO dispatcher and returns the token parsed from the
 * response. A parsed token that is null gives Failure(TokenNotFound) instead of an exception.
 */
package pairing

import app.auth.json.TokenAdapter
import app.common.Preconditions
import app.core2.Result
import com.obnomex.feature.pairing.data.tv.api.PairingServer
import com.obnomex.feature.pairing.data.tv.model.BoxEntity
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BoxCreationFetcher(private val server: PairingServer, private val entity: BoxEntity) : suspend () -> Result<String> {

    override suspend fun invoke(): Result<String> = withContext(Dispatchers.IO) {
        val response = server.api.value.createBox(platformCode = server.platformCode, body = entity)
        // Called before the body is mapped, so the response is checked first.
        server.checkResponse(response)
        Preconditions.mapResponse(response, TokenAdapter())
            .token
            ?.let { token -> Result.Success(token) }
            ?: Result.Failure(PairingError.TokenNotFound)
    }
}
