package com.obnomex.feature.player.domain.audiofocus

import audiofocus.AudioFocusCallback
import audiofocus.AudioFocusListener
import audiofocus.AudioFocusChangeListener

import util.HttpUrls

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.media.AudioAttributesCompat
import androidx.media.AudioAttributesImpl
import androidx.media.AudioFocusRequestCompat

import javax.inject.Inject
import javax.inject.Singleton

import media.FocusRequestApi26
import media.FocusRequestBuilder

import compat.ContextServices

/**
 * One instance holds the single focus state, so request and abandon calls see the same flag.
 */
@Singleton
class AudioFocusManagerImpl @Inject constructor(context: Context) : AudioFocusManager {

    /**
     * Stays null if the service lookup fails. Every call is then skipped through the ?.let guards.
     */
    private var audioManager: AudioManager? = null
    /**
     * Gates both calls: request runs only while not granted, and abandon only while granted.
     */
    private var focusGranted = false
    override val focusHandler = AudioFocusListener(this, 0)
    private val focusRequest: AudioFocusRequestCompat

    init {
        audioManager = ContextServices.getSystemService(context, AudioManager::class.java)

        // Audio attributes assembled by hand with the movie content type
        val attributesBuilder = AudioAttributesCompat.Builder().a
        attributesBuilder.self()
        (attributesBuilder.frameworkBuilder as AudioAttributes.Builder).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        val attributesImpl: AudioAttributesImpl = attributesBuilder.build()
        val audioAttributes = AudioAttributesCompat(0)
        audioAttributes.a = attributesImpl

        // Asks for full, lasting focus rather than a transient or ducking grant.
        val audioFocusRequest = FocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN)
        audioFocusRequest.attributes = audioAttributes
        val changeListener = AudioFocusChangeListener(this)
        // Focus change callbacks are delivered on the main thread.
        val handler = Handler(Looper.getMainLooper())
        audioFocusRequest.listener = changeListener
        audioFocusRequest.handler = handler

        // Built once so that abandon passes the same request that was used to gain focus.
        focusRequest = AudioFocusRequestCompat(
            audioFocusRequest.focusGain,
            audioFocusRequest.listener,
            audioFocusRequest.handler,
            audioFocusRequest.attributes
        )
    }

    override fun requestFocus() {
        if (!focusGranted) {
            // If this throws, focusGranted keeps its previous value.
            try {
                audioManager?.let {
                    val result = HttpUrls.requestAudioFocus(it, focusRequest)
                    // Any result other than AUDIOFOCUS_REQUEST_FAILED (0) counts as granted,
                    // including a delayed grant.
                    focusGranted = (result != 0)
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
                    // API 26 and later abandon through the framework request object. Older
                    // releases use the legacy call.
                    val result = if (Build.VERSION.SDK_INT >= 26) {
                        FocusRequestApi26.abandonAudioFocusRequest(it, focusRequest.e as AudioFocusRequest)
                    } else {
                        it.abandonAudioFocus(focusRequest.b)
                    }
                    // A successful abandon (nonzero) clears the flag. A failed one (0) leaves it
                    // set, so a later call retries.
                    focusGranted = (result == 0)
                }
            } catch (e: Exception) {
                // can throw exception
            }
        }
    }

    override var focusCallback: (() -> Unit)? = null
}
