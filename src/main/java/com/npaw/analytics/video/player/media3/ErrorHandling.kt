/*
 * Turns a Media3 playback exception into an analytics error report by branching on the type of its
 * cause. Each known cause type is unpacked into its own fields and passed to a shared handler from
 * the internal package, which decides how the event is fired. BehindLiveWindowException is
 * reported directly as a non-fatal error. Any other cause, a missing cause or a handler that
 * throws ends in a fatal error. The class name, message and base metadata are built once up front
 * and reused by every branch.
 */
package com.npaw.analytics.video.player.media3

import android.media.MediaCodec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import com.npaw.analytics.utils.Log.analytics
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.internal.buildBaseErrorMetadata
import com.npaw.analytics.video.player.internal.buildErrorMessage
import com.npaw.analytics.video.player.internal.fireErrorWithSwap
import com.npaw.analytics.video.player.internal.fireFatalErrorWithSwap
import com.npaw.analytics.video.player.internal.handleCryptoException
import com.npaw.analytics.video.player.internal.handleDecoderException
import com.npaw.analytics.video.player.internal.handleDecoderInitializationException
import com.npaw.analytics.video.player.internal.handleHttpDataSourceException
import com.npaw.analytics.video.player.internal.handleInvalidResponseCode
import com.npaw.analytics.video.player.internal.handleTimeoutException
import com.npaw.analytics.video.player.internal.handleUnrecognizedInputFormatException
import com.npaw.shared.extensions.Log

/**
 * Handles the given Media3 [error] by inspecting its cause and firing either an error
 * or a fatal error event with the collected metadata.
 * Any failure while handling the cause falls back to a fatal error event.
 */
fun PlayerAdapter<*>.handleMedia3PlayerError(
    error: Exception?,
    errorCode: String? = null,
    errorCodeName: String? = error?.message,
) {
    // A null error is only logged; no event is fired for it.
    if (error == null) {
        Log.analytics.warn("Cannot handle null instance of Media3 Exception")
        return
    }

    // The reported type is the cause's class name, not the wrapper's. With no cause it is null,
    // and the when below falls to its else branch.
    val errorType = error.cause?.javaClass?.name
    val errorMessage = buildErrorMessage(errorCode, errorCodeName)
    val errorMetadata = buildBaseErrorMetadata(error)

    // Message and metadata are built before this try, so an exception thrown while building them
    // is not caught here and propagates to the caller.
    try {
        // Branches are tested top to bottom. Media3's InvalidResponseCodeException is a subclass
        // of HttpDataSourceException, so its branch must stay above that one or it would be
        // handled as a generic HTTP failure.
        when (error.cause) {
            is HttpDataSource.InvalidResponseCodeException -> {
                // The cause is read again and cast explicitly because Kotlin cannot smart-cast the
                // result of a Java getter such as getCause.
                val exception = error.cause as HttpDataSource.InvalidResponseCodeException
                handleInvalidResponseCode(
                    classError = errorType,
                    errorMessage = errorMessage,
                    errorCodeMetadata = errorMetadata,
                    dataSpecUri = exception.dataSpec?.uri,
                    responseMessage = exception.responseMessage,
                    responseCode = exception.responseCode,
                )
                // Each matched branch returns after delegating, so at most one handler runs per
                // error.
                return
            }
            is HttpDataSource.HttpDataSourceException -> {
                val exception = error.cause as HttpDataSource.HttpDataSourceException
                // The raw type is passed together with the TYPE_OPEN, TYPE_READ and TYPE_CLOSE
                // constants it is to be compared against.
                handleHttpDataSourceException(
                    classError = errorType,
                    errorMessage = errorMessage,
                    errorCodeMetadata = errorMetadata,
                    dataSpecUri = exception.dataSpec?.uri,
                    type = exception.type,
                    typeOpen = HttpDataSource.HttpDataSourceException.TYPE_OPEN,
                    typeRead = HttpDataSource.HttpDataSourceException.TYPE_READ,
                    typeClose = HttpDataSource.HttpDataSourceException.TYPE_CLOSE,
                )
                return
            }
            is UnrecognizedInputFormatException -> {
                val exception = error.cause as UnrecognizedInputFormatException
                handleUnrecognizedInputFormatException(
                    classError = errorType,
                    errorMessage = errorMessage,
                    errorCodeMetadata = errorMetadata,
                    uri = exception.uri,
                )
                return
            }
            is BehindLiveWindowException -> {
                // Error should be never fatal
                fireErrorWithSwap(errorType, errorMessage, errorMetadata.toString())
                return
            }
            is MediaCodecRenderer.DecoderInitializationException -> {
                val exception = error.cause as MediaCodecRenderer.DecoderInitializationException
                handleDecoderInitializationException(
                    classError = errorType,
                    errorMessage = errorMessage,
                    errorCodeMetadata = errorMetadata,
                    mimeType = exception.mimeType,
                    secureDecoderRequired = exception.secureDecoderRequired,
                    codecInfo = exception.codecInfo,
                    diagnosticInfo = exception.diagnosticInfo
                )
                return
            }
            is MediaCodecDecoderException -> {
                val exception = error.cause as MediaCodecDecoderException
                handleDecoderException(
                    classError = errorType,
                    errorMessage = errorMessage,
                    errorCodeMetadata = errorMetadata,
                    diagnosticInfo = exception.diagnosticInfo,
                    codecInfo = exception.codecInfo
                )
                return
            }
            is MediaCodec.CryptoException -> {
                val exception = error.cause as MediaCodec.CryptoException
                // Unlike the other handlers, the crypto handler receives the whole exception and
                // no built message.
                handleCryptoException(
                    classError = errorType,
                    errorCodeMetadata = errorMetadata,
                    cryptoException = exception
                )
                return
            }
            is ExoTimeoutException -> {
                val exception = error.cause as ExoTimeoutException
                // The timeout handler receives the raw errorCodeName instead of the combined
                // message, along with the operation that timed out.
                handleTimeoutException(
                    classError = errorType,
                    errorCodeName = errorCodeName,
                    errorCodeMetadata = errorMetadata,
                    timeoutOperation = exception.timeoutOperation
                )
                return
            }
            else -> {
                // Unknown causes, including a null cause, are reported as fatal.
                fireFatalErrorWithSwap(errorType, errorMessage, errorMetadata.toString())
            }
        }
    } catch (e: Exception) {
        fireFatalErrorWithSwap(errorType, errorMessage, errorMetadata.toString())
    }
}
