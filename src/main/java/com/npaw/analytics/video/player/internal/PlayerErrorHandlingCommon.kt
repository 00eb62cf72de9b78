/*
 * Turns player exceptions into analytics error events for player adapters. Each handle function
 * adds fields specific to the exception to the caller's JSONObject, then serializes it and passes
 * it as metadata to fireErrorWithSwap or fireFatalErrorWithSwap. Those two functions decide the
 * order in which the error code and the message reach the adapter. buildBaseErrorMetadata creates
 * a starting metadata object that holds the throwable's message and a shortened stack trace.
 */
package com.npaw.analytics.video.player.internal

import android.media.MediaCodec
import android.media.MediaDrm
import android.os.Build
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.exoplayer.HDCPLevelCodes
import com.npaw.analytics.video.player.exoplayer.MediaDrmErrorCodes
import java.util.UUID
import org.json.JSONObject

/**
 * Shared error handling utilities for player adapters.
 */

private val WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

/**
 * Returns "$errorCodeName ($errorCode)"
 */
internal fun buildErrorMessage(errorCode: String?, errorCodeName: String?): String? =
    combineWithParentheses(errorCodeName, errorCode)

/**
 * Returns "first (second)" only when both are present, otherwise whichever one is non-null, or
 * null if both are missing. For example ("NAME", 3) gives "NAME (3)" and (null, 3) gives "3".
 */
internal fun combineWithParentheses(first: String?, second: Any?): String? {
    val o = second?.toString()
    return if (first != null && o != null) "$first ($o)" else first ?: o
}

internal fun PlayerAdapter<*>.fireErrorWithSwap(
    code: String?,
    msg: String?,
    metadata: String?
) {
    // A value in the video adapter's own options wins over the analytics options; when neither
    // sets it, the non-legacy order is used.
    val useLegacy = videoAdapter?.options?.legacyErrorNames
        ?: videoAdapter?.analyticsOptions?.legacyErrorNames ?: false

    // In legacy mode the arguments keep the order (code, msg); otherwise they are swapped, so the
    // handlers' classError goes second.
    fireError(
        if (useLegacy) code else msg,
        if (useLegacy) msg else code,
        metadata
    )
}

internal fun PlayerAdapter<*>.fireFatalErrorWithSwap(
    code: String?,
    msg: String?,
    metadata: String?
) {
    val useLegacy = videoAdapter?.options?.legacyErrorNames
        ?: videoAdapter?.analyticsOptions?.legacyErrorNames ?: false

    fireFatalError(
        if (useLegacy) code else msg,
        if (useLegacy) msg else code,
        metadata
    )
}

internal fun PlayerAdapter<*>.handleCryptoException(
    classError: String?,
    errorCodeMetadata: JSONObject,
    cryptoException: MediaCodec.CryptoException
) {
    // A code that matches no enum entry leaves the name null, so the reported code is just the
    // number.
    val drmErr = MediaDrmErrorCodes.values().find { it.errorCode == cryptoException.errorCode }
    val errorCode = combineWithParentheses(drmErr?.name, cryptoException.errorCode)
    // The HDCP level is only looked up for insufficient-output-protection failures.
    if (cryptoException.errorCode == MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION) {
        tryAddHdcpLevel(errorCodeMetadata)
    }
    fireFatalErrorWithSwap(classError, errorCode, errorCodeMetadata.toString())
}

/**
 * Opens a MediaDrm instance and reads the connected HDCP level. It stores the level's enum name
 * under hdcpLevel and catches any Throwable, so the metadata may end up without that key.
 */
private fun tryAddHdcpLevel(errorCodeMetadata: JSONObject) {
    try {
        val drm = MediaDrm(WIDEVINE_UUID)
        val hdcpLevel = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later the level comes from connectedHdcpLevel; if that call fails,
                // 0 is used, and it is recorded only if an enum entry has level 0.
                runCatching { drm.connectedHdcpLevel }.getOrDefault(0)
            } else {
                // Before API 28 the level is read as a string property, and any unlisted string
                // maps to HDCP_LEVEL_UNKNOWN.
                drm.getPropertyString("hdcpLevel").run {
                    when (this) {
                        "Disconnected" -> HDCPLevelCodes.HDCP_NO_DIGITAL_OUTPUT.level
                        "HDCP-1.x" -> HDCPLevelCodes.HDCP_V1.level
                        "HDCP-2.0" -> HDCPLevelCodes.HDCP_V2.level
                        "HDCP-2.1" -> HDCPLevelCodes.HDCP_V2_1.level
                        "HDCP-2.2" -> HDCPLevelCodes.HDCP_V2_2.level
                        "HDCP-2.3" -> HDCPLevelCodes.HDCP_V2_3.level
                        "Unprotected" -> HDCPLevelCodes.HDCP_NONE.level
                        "HDCP-2" -> HDCPLevelCodes.HDCP_V2.level
                        else -> HDCPLevelCodes.HDCP_LEVEL_UNKNOWN.level
                    }
                }
            }
        } finally {
            // Runs even when reading the level throws, so the MediaDrm instance is released on
            // both paths.
            drm.release()
        }
        // A level that has no matching enum entry adds nothing to the metadata.
        HDCPLevelCodes.values().find { it.level == hdcpLevel }?.name
            ?.let { errorCodeMetadata.put("hdcpLevel", it) }
    } catch (e: Throwable) {
        // The HDCP level is optional metadata; failures are ignored
    }
}

internal fun PlayerAdapter<*>.handleUnrecognizedInputFormatException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    uri: Any?
) {
    uri?.toString()?.let { errorCodeMetadata.put("uri", it) }
    fireFatalErrorWithSwap(classError, errorMessage, errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleTimeoutException(
    classError: String?,
    errorCodeName: String?,
    errorCodeMetadata: JSONObject,
    timeoutOperation: Any?
) {
    // The operation is appended to the code name, so ("TIMEOUT", op) becomes "TIMEOUT (op)".
    fireFatalErrorWithSwap(
        classError,
        combineWithParentheses(errorCodeName, timeoutOperation),
        errorCodeMetadata.toString()
    )
}

internal fun PlayerAdapter<*>.handleInvalidResponseCode(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    dataSpecUri: Any?,
    responseMessage: String?,
    responseCode: Int
) {
    // Optional fields are added only when present, while responseCode is always written.
    dataSpecUri?.toString()?.let { errorCodeMetadata.put("dataSpec.uri", it) }
    responseMessage?.let { errorCodeMetadata.put("responseMessage", it) }
    errorCodeMetadata.put("responseCode", responseCode)
    // Of the handlers here, only this one reports a non-fatal error.
    fireErrorWithSwap(classError, errorMessage, errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleHttpDataSourceException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    dataSpecUri: Any?,
    type: Int,
    typeOpen: Int,
    typeRead: Int,
    typeClose: Int
) {
    dataSpecUri?.toString()?.let { errorCodeMetadata.put("dataSpec.uri", it) }
    // The type is compared with constants supplied by the caller; a value matching none of them is
    // stored as its number.
    errorCodeMetadata.put(
        "HttpDataSourceException.type",
        when (type) {
            typeOpen -> "OPEN"
            typeRead -> "READ"
            typeClose -> "CLOSE"
            else -> type.toString()
        }
    )
    fireFatalErrorWithSwap(classError, errorMessage, errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleDecoderInitializationException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    codecInfo: Any?,
    diagnosticInfo: String?,
    mimeType: String?,
    secureDecoderRequired: Boolean
) {
    codecInfo?.let { errorCodeMetadata.put("codecInfo", it) }
    diagnosticInfo?.let { errorCodeMetadata.put("diagnosticInfo", it) }
    mimeType?.let { errorCodeMetadata.put("mimeType", it) }
    // The secure-decoder flag is always recorded, even when the other optional fields are absent.
    errorCodeMetadata.put("secureDecoderRequired", secureDecoderRequired)
    fireFatalErrorWithSwap(classError, errorMessage, errorCodeMetadata.toString())
}

internal fun PlayerAdapter<*>.handleDecoderException(
    classError: String?,
    errorMessage: String?,
    errorCodeMetadata: JSONObject,
    codecInfo: Any?,
    diagnosticInfo: String?
) {
    codecInfo?.let { errorCodeMetadata.put("codecInfo", it) }
    diagnosticInfo?.let { errorCodeMetadata.put("diagnosticInfo", it) }
    fireFatalErrorWithSwap(classError, errorMessage, errorCodeMetadata.toString())
}

internal fun buildBaseErrorMetadata(error: Throwable): JSONObject {
    val errorCodeMetadata = JSONObject()
    // org.json removes the key when the value is null, so a throwable without a message leaves no
    // error.message entry.
    errorCodeMetadata.put("error.message", error.message)
    // The stack trace is capped at 10000 characters to keep the metadata bounded.
    errorCodeMetadata.put("error.trace", error.stackTraceToString().take(10000))
    return errorCodeMetadata
}
