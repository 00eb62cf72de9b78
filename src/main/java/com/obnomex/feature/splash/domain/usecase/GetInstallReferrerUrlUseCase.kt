package com.obnomex.feature.splash.domain.usecase

import android.content.Context
import javax.inject.Inject

internal class GetInstallReferrerUrlUseCase @Inject constructor(
    private val context: Context
) {

    companion object

    /**
     * Carries the numeric error code so that the message reports which client failure occurred.
     */
    class InstallReferrerException(errorCode: Int) : Exception("InstallReferrerClient error $errorCode occurred")
}
