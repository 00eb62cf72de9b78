package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.domain.tv.repository.LatestPairedUidRepository
import com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository
import javax.inject.Inject

/**
 * Holds the LatestPairedUidRepository given at construction.
 */
class UpdateLatestPairingUidUseCase @Inject constructor(val repository: LatestPairedUidRepository) {

    /**
     * Stores the uid of the user paired last in the pairing preferences; null removes it.
     */
    operator fun invoke(uid: String?) {
        val context = (repository as SharedPrefsLatestPairedUidRepository).context
        // Mode 0 is private mode; the file and key are the ones PairedUserRepository reads.
        context.getSharedPreferences("PairingPref", 0).edit().putString(context.getString(2132018182), uid).apply()
    }
}
