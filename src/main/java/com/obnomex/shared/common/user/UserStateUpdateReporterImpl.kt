package com.obnomex.shared.common.user

import analytics.account.AccountTracker
import app.user.state.UserSessionState
import app.user.update.UserStateUpdateReporter
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Three injected dependencies; their order must match the generated factory's constructor call.
 */
class UserStateUpdateReporterImpl @Inject constructor(
    private val userSupplier: UserSessionState,
    private val accountTaggingPlan: AccountTracker,
    private val dispatcherProvider: DispatcherProvider
) : UserStateUpdateReporter
