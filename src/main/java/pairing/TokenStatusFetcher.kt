/*
 * Asks the pairing server, on the IO dispatcher, for the status of one pairing token on one box.
 * The adapter's TokenState is turned into the domain status imported as PairingState, always
 * wrapped in Success.
 */
package pairing

import app.auth.json.UserStatusAdapter
import app.common.Preconditions
import app.core2.Result
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenStatus as PairingState
import pairing2.TokenState
import pairing2.Unknown
import pairing2.Waiting
import com.obnomex.feature.pairing.data.tv.api.PairingServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenStatusFetcher(
    private val server: PairingServer,
    private val boxId: String,
    private val token: String,
) : suspend () -> Result<PairingState> {
    override suspend fun invoke(): Result<PairingState> {
        return withContext(Dispatchers.IO) {
            val response = server.api.value.getTokenStatus(
                platformCode = server.platformCode,
                boxType = server.boxType,
                boxId = boxId,
                token = token,
            )
            // Parsing happens only after checkResponse has been called on the response.
            server.checkResponse(response)
            Preconditions.mapResponse(
                response = response,
                adapter = UserStatusAdapter(),
            ).let { tokenState ->
                Result.Success(
                    when (tokenState) {
                        // Unknown and Waiting are matched by equality as single objects;
                        // TokenEncoded is matched by type and passes its uid on to
                        // TokenEncodedState.
                        Unknown -> PairingState.UnknownState
                        Waiting -> PairingState.WaitingState
                        is TokenState.TokenEncoded -> PairingState.TokenEncodedState(tokenState.uid)
                    },
                )
            }
        }
    }
}
