package com.obnomex.feature.norremex.domain

import app.core2.Result

/**
 * Reads and writes whether the parental filter is on for a user.
 */
interface NorreMexRepository {
    suspend fun fetch(userId: String): Result<Boolean>

    suspend fun update(userId: String, norreMex: Boolean): Result<Unit>
}
