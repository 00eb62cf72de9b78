/*
 * Runs the remote AppLaunch fetch by handing this instance, with its remote data source and config
 * version use case, to a new GetRemoteAppLaunchCoroutine on each call.
 */
package com.obnomex.component.config.domain.applaunch.usecase

import app.common.marker.AppLaunchRemoteDataSource
import com.obnomex.component.config.domain.usecase.GetConfigVersionUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import app.launch.GetRemoteAppLaunchCoroutine
import javax.inject.Inject

internal class GetRemoteAppLaunchUseCase @Inject constructor(
  val appLaunchDataSource: AppLaunchRemoteDataSource,
  val getConfigVersion: GetConfigVersionUseCase,
  dispatcherProvider: DispatcherProvider,
) {
  suspend operator fun invoke() = GetRemoteAppLaunchCoroutine(this).invoke()
}
