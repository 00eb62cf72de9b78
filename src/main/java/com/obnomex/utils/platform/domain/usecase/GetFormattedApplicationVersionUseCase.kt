/*
 * Declares a singleton injectable class that holds a Context, the version name and code, the
 * BedrockVersionName string and the build details.
 */
package com.obnomex.utils.platform.domain.usecase

import android.content.Context

import com.obnomex.utils.platform.inject.BedrockVersionName
import com.obnomex.utils.platform.inject.BuildVersionDetails
import com.obnomex.utils.platform.inject.VersionCode
import com.obnomex.utils.platform.inject.VersionName

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetFormattedApplicationVersionUseCase @Inject constructor(
    private val context: Context,
    @VersionName private val versionName: String,
    @VersionCode private val versionCode: Long,
    @BedrockVersionName private val bedrockVersionName: String,
    @BuildVersionDetails private val buildVersionDetails: String,
)
