/*
 * Adds five headers describing the app version, screen size, device model and OS version, and
 * returns true. The version strings come from the @VersionName and @OSVersion qualifiers. Screen
 * and model values are read from their providers on each call.
 */
package com.obnomex.shared.common.feature.authentication.strategy

import com.obnomex.shared.common.feature.platform.DeviceModelProviderImpl
import com.obnomex.shared.common.feature.platform.ScreenSizeProviderImpl
import com.obnomex.utils.platform.inject.OSVersion
import com.obnomex.utils.platform.inject.VersionName
import headers.AdHeadersStrategy
import javax.inject.Inject
import okhttp3.Request
import platform.DeviceModelProvider
import platform.ScreenSizeProvider
import tokens.TokenAction

class PlatformHeadersStrategy @Inject constructor(
    @VersionName private val versionName: String,
    private val screenSizeProvider: ScreenSizeProvider,
    private val deviceModelProvider: DeviceModelProvider,
    @OSVersion private val osVersion: String,
) : AdHeadersStrategy {

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        // Prefixes the version with "v", so "3.2.0" becomes "v3.2.0".
        builder.addHeader("X-Auth-Frontstate-App-Version", "v$versionName")
        builder.addHeader("X-Auth-Device-Player-Size-Height", (screenSizeProvider as ScreenSizeProviderImpl).screenHeight.toString())
        // After the cast on the previous line, Kotlin smart-casts the private val
        // screenSizeProvider to ScreenSizeProviderImpl here. Removing that cast changes the type
        // this access resolves against.
        builder.addHeader("X-Auth-Device-Player-Size-Width", screenSizeProvider.screenWidth.toString())
        builder.addHeader("X-Auth-Device-Model", (deviceModelProvider as DeviceModelProviderImpl).model)
        // The OS version is sent as injected, without a prefix.
        builder.addHeader("X-Auth-System-Version", osVersion)
        return true
    }

    override fun setCallback(callback: TokenAction) {
        // no op
    }
}
