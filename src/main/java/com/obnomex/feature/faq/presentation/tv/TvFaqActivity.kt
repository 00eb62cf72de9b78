/*
 * Hosts the TV FAQ screen. onCreate starts a New Relic trace, enters a method trace for itself,
 * renders TvFaqScreen with the view model inside a ComposeView, then exits the method trace.
 * onStart and onStop report visibility changes to the agent's ApplicationStateMonitor.
 */
package com.obnomex.feature.faq.presentation.tv

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import app.base.BaseActivity as DispatchEntry
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import viewmodel.ViewModelFactoryProducer

@Instrumented
class TvFaqActivity : DispatchEntry(), TraceFieldInterface {

    /**
     * The viewModels delegate is lazy, so the view model is built through ViewModelFactoryProducer
     * only when the Compose content first reads it.
     */
    private val viewModel: TvFaqViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 20))

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The trace opened here frames the enterMethod/exitMethod pair, which brackets all of
        // onCreate.
        TraceMachine.startTracing("TvFaqActivity")
        try {
            TraceMachine.enterMethod(null, "TvFaqActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
            // Retries once; if the tracer still rejects the call, the screen is set up untraced
            while (true) {
                try {
                    TraceMachine.enterMethod(null, "TvFaqActivity#onCreate", null)
                    break
                } catch (retryError: NoSuchFieldError) {
                    break
                }
            }
        }
        // Runs after the method trace is entered, so base-class setup is counted inside it.
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            // The lambda runs during composition, which is where the lazy view model is first
            // resolved.
            TvFaqScreen(viewModel)
        }
        setContentView(composeView)
        TraceMachine.exitMethod()
    }

    // The trace handed over by the agent is not kept; onCreate traces without it
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop, so the monitor can tell when the app goes to the
        // background.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object
}
