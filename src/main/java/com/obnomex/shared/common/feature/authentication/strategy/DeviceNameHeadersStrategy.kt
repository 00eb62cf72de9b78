/*
 * Adds the device name as a header after replacing every character outside tab and space-to-tilde
 * with a space. It returns false instead of throwing when the header cannot be added.
 */
package com.obnomex.shared.common.feature.authentication.strategy

import com.obnomex.shared.common.feature.platform.AndroidDeviceNameProvider
import headers.AdHeadersStrategy
import javax.inject.Inject
import okhttp3.Request
import com.obnomex.utils.platform.domain.DeviceNameProvider
import tokens.TokenAction

class DeviceNameHeadersStrategy @Inject constructor(private val provider: DeviceNameProvider) : AdHeadersStrategy {

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        try {
            // For example, "Pixel 7™" becomes "Pixel 7 ", keeping the length. OkHttp's header
            // value check accepts only tab and this printable ASCII range.
            val formattedDeviceName = (provider as AndroidDeviceNameProvider).getDeviceName().map { char ->
                if (char == '\t' || char in '\u0020'..'\u007E') {
                    char
                } else {
                    ' '
                }
            }.joinToString("")
            builder.addHeader("X-Auth-Device-Name", formattedDeviceName)
            return true
        } catch (e: IllegalArgumentException) {
            // do nothing
        }

        return false
    }

    override fun setCallback(callback: TokenAction) {
        // Do nothing
    }
}
