package com.obnomex.feature.pairing.domain.tv.repository

import app.core2.Result
import com.obnomex.utils.user.model.User

/**
 * Reads the pairing tokens and the users paired with this box from the pairing server.
 */
interface PairingRepository {
    suspend fun getPairedUserList(boxId: String): Result<List<User>>
}
