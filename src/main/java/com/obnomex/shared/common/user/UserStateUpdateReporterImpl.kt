package com.obnomex.shared.common.user

import analytics.account.AccountTracker
import app.user.state.UserSessionState
import app.user.state2.UserStateReportJob
import app.user.update.UserStateUpdateReporter
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Three injected dependencies; their order must match the generated factory's constructor call.
 */
class UserStateUpdateReporterImpl @Inject constructor(
    private val userSupplier: UserSessionState,
    val accountTaggingPlan: AccountTracker,
    private val dispatcherProvider: DispatcherProvider
) : UserStateUpdateReporter {

    /** The user state whose changes are reported. */
    val userStateSource: UserSessionState get() = userSupplier

    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io + SupervisorJob())

    /**
     * Reports every user state change, in the background, for as long as the app runs.
     */
    fun start() {
        scope.launch { UserStateReportJob(this@UserStateUpdateReporterImpl)() }
    }
}
