package com.obnomex.plugin.google.analytics.domain.usecase

import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Holds the app instance id and session id use cases it is given.
 */
class GetGoogleAnalyticsIdsUseCase @Inject constructor(
    val getAppInstanceId: GetAppInstanceIdUseCase,
    private val getGoogleAnalyticsSessionId: GetGoogleAnalyticsSessionIdUseCase,
    dispatcher: DispatcherProvider
) {}
