package pairingusecase

import app.core2.Result

/**
 * Waits until the pairing token is used or expires; gives the id of the user who paired.
 */
interface ObservePairingTokenStatusUseCase {
    suspend fun observe(token: String): Result<String>
}
