/*
 * Backs PairingRepository with the injected PairingServer.
 */
package com.obnomex.feature.pairing.data.tv.repository

import com.obnomex.feature.pairing.data.tv.api.PairingServer
import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import pairing.BoxUsersFetcher

internal class PairingRepositoryImpl @Inject constructor(val server: PairingServer) : PairingRepository {

    /**
     * A new fetcher is built for each call and invoked at once, so nothing is cached between
     * calls.
     */
    override suspend fun getPairedUserList(boxId: String) = BoxUsersFetcher(server, boxId)()
}
