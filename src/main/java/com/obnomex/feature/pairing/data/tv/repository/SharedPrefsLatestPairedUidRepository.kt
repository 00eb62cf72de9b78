/*
 * Implements LatestPairedUidRepository around an injected Android Context; its body holds only an
 * empty private companion object.
 */
package com.obnomex.feature.pairing.data.tv.repository

import android.content.Context
import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.repository.LatestPairedUidRepository

/**
 * Shared preferences implementation of [LatestPairedUidRepository].
 */
internal class SharedPrefsLatestPairedUidRepository @Inject constructor(
    val context: Context
) : LatestPairedUidRepository {

    private companion object
}
