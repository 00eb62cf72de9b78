package com.obnomex.feature.pairing.data.tv.api

import retrofit2.Response
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.pairing.domain.tv.model.BoxType
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import pairing.PairingApi
import pairing.UserBoxDeletionRequest
import app.core2.getOrThrow
import com.obnomex.feature.pairing.data.tv.model.BoxEntity
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenStatus
import pairing.BoxCreationFetcher
import pairing.TokenStatusFetcher
import app.core2.Result

@Singleton
class PairingServer @Inject constructor(
    dispatcher: DispatcherProvider,
    @PlatformCode val platformCode: String,
    @BoxType val boxType: String,
    httpClient: OkHttpClient,
    config: Config
) {

    /**
     * The service is built on the first read of api.value and reused after that. api holds the
     * Lazy itself, so callers must go through .value.
     */
    internal val api = lazy {
        config
            .serviceFactory(httpClient, "pairingBaseUrl")
            .createService<PairingApi>()
    }

    /**
     * Removes this box from the user's paired boxes on the pairing server.
     */
    suspend fun unlinkBox(uid: String, boxId: String): Result<Unit> = UserBoxDeletionRequest(this, uid, boxId)()

    /**
     * Registers this box and returns the pairing token the server gives it; a failed request or a
     * response without a token throws.
     */
    suspend fun createPairingToken(entity: BoxEntity): String = BoxCreationFetcher(this, entity)().getOrThrow()

    /**
     * Polls the status of a pairing token of this box; a failed request throws.
     */
    suspend fun getPairingTokenStatus(boxId: String, token: String): PairingTokenStatus =
        TokenStatusFetcher(this, boxId, token)().getOrThrow()

    fun checkResponse(apiResponse: Response<*>) {
            val response = apiResponse.raw()
            // Any status outside 200..299, such as 404, throws PairingError.HttpError carrying
            // that code. A successful response returns normally.
            if (!response.isSuccessful) {
                throw PairingError.HttpError(response.code)
            }
        }
}
