package com.obnomex.component.config.domain.applaunch.usecase

import applaunch.AppLaunchRemoteDataSource
import com.obnomex.component.config.domain.usecase.GetConfigVersionUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * dispatcherProvider is a plain parameter, not a property, so it is reachable only during
 * construction.
 */
internal class GetRemoteAppLaunchUseCase @Inject constructor(
  private val appLaunchDataSource: AppLaunchRemoteDataSource,
  private val getConfigVersion: GetConfigVersionUseCase,
  dispatcherProvider: DispatcherProvider,
)
