/*
 * Builds one fixed User-Agent string from the platform code, version code, Android SDK level and
 * device model when the provider is constructed.
 */
package com.obnomex.utils.network.useragent

import android.os.Build

import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.utils.platform.inject.VersionCode

import java.util.Locale

import javax.inject.Inject

import agent.UserAgentProvider

class DefaultUserAgentProvider @Inject constructor(
    @VersionCode versionCode: Long,
    @PlatformCode platformCode: String
) : UserAgentProvider {

    /**
     * Locale.ROOT keeps the %d digits locale-neutral; for example, platform "p", version 120, SDK
     * 34 and model "M" give "p/120/34/M".
     */
    override val userAgent: String = "%s/%d/%d/%s".format(
        Locale.ROOT,
        platformCode,
        versionCode,
        Build.VERSION.SDK_INT,
        Build.MODEL
    )
}
