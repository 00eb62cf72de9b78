/*
 * Hosts the TV feedback screen. onCreate opens a New Relic trace, enters a method trace, records a
 * result event on the view model's tagging plan with the device name, renders TvFeedbackScreen in
 * a ComposeView, and exits the method trace. onStart and onStop report visibility to the agent's
 * ApplicationStateMonitor.
 */
package com.obnomex.feature.feedback.presentation.tv

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import app.base.BaseActivity as DispatchEntry
import app.feedback.FeedbackTvScreen as TvFeedbackScreen
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import viewmodel.ViewModelFactoryProducer

@Instrumented
class TvFeedbackActivity : DispatchEntry(), TraceFieldInterface {

    /**
     * Lazy, but it is first read early in onCreate, so it is built before the content is set.
     */
    private val viewModel: TvFeedbackViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 20))

    public override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("TvFeedbackActivity")
        try {
            TraceMachine.enterMethod(null, "TvFeedbackActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
            // Retries the call once, then carries on without the method trace
            while (true) {
                try {
                    TraceMachine.enterMethod(null, "TvFeedbackActivity#onCreate", null)
                    break
                } catch (retryError: NoSuchFieldError) {
                    break
                }
            }
        }
        // Runs after the method trace is entered, so base-class setup falls inside it.
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // Fires on every onCreate, including recreation after a configuration change. It uses
            // the view model's public provider and tagging plan.
            feedbackTvTaggingPlan.onResult(deviceNameProvider.getDeviceName())
        }
        val composeView = ComposeView(this)
        composeView.setContent {
            // TvFeedbackScreen is the import alias for app.feedback.FeedbackTvScreen.
            TvFeedbackScreen(viewModel)
        }
        setContentView(composeView)
        TraceMachine.exitMethod()
    }

    // The trace handed over by the agent is not kept; onCreate traces without it
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop, so the monitor tracks when the app leaves the
        // foreground.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object
}
