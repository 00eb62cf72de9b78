package pairingusecase

import app.core2.Result

/**
 * Asks the pairing server for a token that a signed-in device can use to pair this one.
 */
interface FetchPairingTokenUseCase {
    suspend fun fetchToken(): Result<Any?>
}
