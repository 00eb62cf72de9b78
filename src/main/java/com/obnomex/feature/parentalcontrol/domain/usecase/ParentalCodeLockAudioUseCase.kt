package com.obnomex.feature.parentalcontrol.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds a parental code in memory
 */
@Singleton
class ParentalCodeLockAudioUseCase @Inject constructor() {
    /**
     * Null until set; the single shared instance exposes changes to every holder.
     */
    var parentalCode : String ? = null

    /**
     * Remembers the audio or radio content the code was entered for (the player reads it once).
     */
    operator fun invoke(audioContentId: String) {
        parentalCode = audioContentId
    }
}
