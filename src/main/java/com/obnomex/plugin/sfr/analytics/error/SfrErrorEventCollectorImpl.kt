package com.obnomex.plugin.sfr.analytics.error

import android.content.Context
import com.google.gson.Gson
import com.obnomex.utils.coroutines.DispatcherProvider
import errorcollector.ErrorEventCollector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SfrErrorEventCollectorImpl @Inject constructor(
    private val context: Context,
    dispatcherProvider: DispatcherProvider,
) : ErrorEventCollector {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val gson = Gson()
}
