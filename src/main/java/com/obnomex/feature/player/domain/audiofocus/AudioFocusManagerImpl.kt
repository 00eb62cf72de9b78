/*
 * Requests and releases lasting audio focus for movie playback through AudioManagerCompat. A
 * player callback asks for focus when playback starts, and focusGranted gates both calls so a
 * repeated request or release is skipped. Focus changes reach an AudioFocusChangeListener on the
 * main thread, and exceptions from either call are swallowed, leaving focusGranted as it was.
 */
package com.obnomex.feature.player.domain.audiofocus

import app.player4.PlayerCallback
import app.player4.Playing
import audiofocus.AudioFocusChangeListener

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import javax.inject.Inject
import javax.inject.Singleton

import androidx.core.content.ContextCompat

@Singleton
class AudioFocusManagerImpl @Inject constructor(context: Context) : AudioFocusManager {

    /**
     * Null when the service is unavailable; both focus calls then do nothing.
     */
    private var audioManager: AudioManager? = null
    private var focusGranted = false
    /**
     * Ignores every state except Playing; repeated Playing states cost nothing once focus is held,
     * since requestFocus returns early.
     */
    override val focusHandler = PlayerCallback { _, state -> if (state == Playing) requestFocus() }
    private val focusRequest: AudioFocusRequestCompat

    init {
        audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)

        // Audio attributes with the movie content type
        val audioAttributes = AudioAttributesCompat.Builder()
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
            .build()

        val changeListener = AudioFocusChangeListener(this)
        // Delivers focus changes on the main thread regardless of which thread built the manager.
        val handler = Handler(Looper.getMainLooper())

        // Asks for full, lasting focus rather than a transient or ducking grant.
        // Built once so that abandon passes the same request that was used to gain focus.
        focusRequest = AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setOnAudioFocusChangeListener(changeListener, handler)
            .build()
    }

    override fun requestFocus() {
        if (!focusGranted) {
            try {
                audioManager?.let {
                    val result = AudioManagerCompat.requestAudioFocus(it, focusRequest)
                    // Only AUDIOFOCUS_REQUEST_FAILED leaves focusGranted false; any other result
                    // marks focus as held.
                    focusGranted = (result != AudioManager.AUDIOFOCUS_REQUEST_FAILED)
                }
            } catch (e: Exception) {
                // can throw exception
            }
        }
    }

    override fun abandonFocus() {
        if (focusGranted) {
            try {
                audioManager?.let {
                    if (focusRequest == null) {
                        throw IllegalArgumentException("AudioFocusRequestCompat must not be null")
                    }
                    val result = AudioManagerCompat.abandonAudioFocusRequest(it, focusRequest)
                    // 0 is AUDIOFOCUS_REQUEST_FAILED, so focusGranted stays true only when release
                    // fails: a result of 1 clears it and lets the next requestFocus ask again.
                    focusGranted = (result == 0)
                }
            } catch (e: Exception) {
                // can throw exception
            }
        }
    }

    override var focusCallback: (() -> Unit)? = null
}
