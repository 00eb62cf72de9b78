/*
 * Gets the system AudioManager from the injected Context at construction and keeps it in a private
 * field.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import android.content.Context
import android.media.AudioManager
import javax.inject.Inject

class SetDeviceVolumeUseCase @Inject constructor(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
