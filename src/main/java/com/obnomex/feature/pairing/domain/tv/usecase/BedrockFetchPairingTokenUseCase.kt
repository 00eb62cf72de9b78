/*
 * Requests a pairing token for the current box and hands it on for further processing. It reads
 * the box through GetBoxUseCase and passes its id, type and name in a BoxEntity to the server's
 * createPairingToken. That call runs inside runCatchingSuspend, and its result is then
 * flat-mapped. A null token becomes PairingError.TokenNotFound, and any other token goes to
 * FetchPairingTokenLambda together with this use case.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.feature.pairing.data.tv.model.BoxEntity
import com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import com.obnomex.feature.pairing.domain.tv.provider.PairingTokenResourceProvider
import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import com.obnomex.utils.platform.domain.DeviceBrand
import com.obnomex.utils.platform.inject.PlatformCode
import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.runCatchingSuspend
import javax.inject.Inject
import pairingusecase.FetchPairingTokenUseCase
import app.pairing3.FetchPairingTokenLambda

class BedrockFetchPairingTokenUseCase @Inject constructor(
    private val repository: PairingRepository,
    private val getBox: GetBoxUseCase,
    val resourceProvider: PairingTokenResourceProvider,
    val deepLinkCreator: DeepLinkCreator,
    @DeviceBrand val deviceBrand: String,
    @PlatformCode val platformCode: String,
) : FetchPairingTokenUseCase {

    /**
     * This is computed once, at construction, by building a content URI with a null argument and
     * turning it into a string. The injected creator must be a DeepLinkCreatorImpl for the cast to
     * succeed.
     */
    val pairingDeeplink = (deepLinkCreator as DeepLinkCreatorImpl).buildContentUri(null).toString()

    override suspend fun fetchToken() = getBox.getBox().let { box ->
        val server = (repository as PairingRepositoryImpl).server
        val entity = BoxEntity(box.id, box.type, box.name)
        // The network call is wrapped so that what it throws is captured as a Result rather than
        // thrown straight out of fetchToken.
        runCatchingSuspend { server.createPairingToken(entity) }
    }.flatMapSuspend { response ->
        val token: String? = response
        // The response is a nullable String, so a missing token is reported here as TokenNotFound
        // instead of being passed on.
        if (token == null) {
            Result.Failure(PairingError.TokenNotFound)
        } else {
            // Builds a FetchPairingTokenLambda around this use case and invokes it with the token;
            // its Result becomes the Result of fetchToken.
            FetchPairingTokenLambda(this)(token)
        }
    }
}
