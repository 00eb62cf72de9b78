/*
 * Implements the collector by launching one report task per event on its own IO-dispatched
 * coroutine scope, so sendErrorEvent returns before the report runs.
 */
package com.obnomex.plugin.sfr.analytics.error

import android.content.Context
import com.google.gson.Gson
import com.obnomex.utils.coroutines.DispatcherProvider
import app.sfr.analytics.SfrErrorEventReportTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SfrErrorEventCollectorImpl @Inject constructor(
    @JvmField val context: Context,
    dispatcherProvider: DispatcherProvider,
) : SfrErrorEventCollector {

    /**
     * The supervisor job stops one failing report from cancelling the scope and the reports
     * launched after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField val gson = Gson()

    override fun sendErrorEvent(errorType: SfrErrorEventCollector.ErrorType, internalErrorCode: String, description: String?) {
        scope.launch(block = SfrErrorEventReportTask(this, errorType, internalErrorCode, description, null) as suspend CoroutineScope.() -> Unit)
    }
}
