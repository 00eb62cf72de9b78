package com.obnomex.component.profile

import kotlinx.coroutines.flow.Flow

/**
 * Gives the id of the profile in use ("" when none is selected), now and as it changes.
 */
interface ProfileStoreSupplier {
    fun getProfileId(): String

    fun profileIdFlow(): Flow<String>
}
