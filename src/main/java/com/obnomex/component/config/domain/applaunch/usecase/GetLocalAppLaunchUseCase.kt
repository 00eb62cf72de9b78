/*
 * Runs the local AppLaunch load by wrapping this instance in a new GetLocalAppLaunchCoroutine on
 * each call; ConfigImpl also reads the data source directly.
 */
package com.obnomex.component.config.domain.applaunch.usecase

import app.common.marker.AppLaunchLocalDataSource
import com.obnomex.utils.coroutines.DispatcherProvider
import app.launch.GetLocalAppLaunchCoroutine
import javax.inject.Inject

internal class GetLocalAppLaunchUseCase @Inject constructor(
    val appLaunchLocalDataSource: AppLaunchLocalDataSource,
    dispatcherProvider: DispatcherProvider,
) {
    suspend operator fun invoke() = GetLocalAppLaunchCoroutine(this).invoke()
}
