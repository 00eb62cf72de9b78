package com.obnomex.feature.player.domain.mediaplayer.usecase

import android.content.Context
import android.media.AudioManager
import javax.inject.Inject
import player.queue.continuation.DeviceVolumeInfo

/**
 * Use case used to retrieve characteristics of the [Context] media stream.
 * @constructor
 * @param deviceContext The device [Context].
 */
class GetDeviceVolumeUseCase @Inject constructor(deviceContext: Context) {

    /**
     * Looked up once at construction and reused for every call.
     */
    private val audioManager = deviceContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Get the volume level of the [Context] media stream.
     * @return A [DeviceVolumeInfo] about the [Context] media stream.
     */
    fun getVolumeLevel(): DeviceVolumeInfo {
        val currentLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The percentage uses integer division and truncates: a current level of 7 out of a max of
        // 15 gives 700 / 15 = 46.
        return DeviceVolumeInfo(currentLevel, maxLevel, currentLevel * 100 / maxLevel)
    }
}
