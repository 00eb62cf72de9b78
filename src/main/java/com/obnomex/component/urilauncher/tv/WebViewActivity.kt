/*
 * Shows one web page in a WebView, with JavaScript turned off and page handling given to
 * UriLauncherWebViewClient. The page's Uri comes from the ARG_URI extra of the launching intent.
 * onCreate wraps its work in New Relic trace calls. onStart and onStop report the activity's
 * visibility to the application state monitor.
 */
package com.obnomex.component.urilauncher.tv

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import webview.UriLauncherWebViewClient

@Instrumented
public class WebViewActivity : AppCompatActivity(), TraceFieldInterface {

    override fun _nr_setTrace(trace: Trace) {
        // Methods are traced without a parent trace, so the given one is not kept.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.newrelic.agent.android.tracing.TraceMachine.startTracing("WebViewActivity");
        com.newrelic.agent.android.tracing.TraceMachine.enterMethod(null, "WebViewActivity#onCreate", null);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // Callers must put a Uri under ARG_URI, because this is the page that loadUrl receives as
        // a string.
        val uri = IntentCompat.getParcelableExtra(intent, ARG_URI, Uri::class.java)
        findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = false
            webViewClient = UriLauncherWebViewClient()
            loadUrl(uri.toString())
        }
        // Pairs with enterMethod above, so it must come after all of onCreate's work.
        com.newrelic.agent.android.tracing.TraceMachine.exitMethod();
    }

    override fun onStart() {
        super.onStart()
        // Each start is matched by the activityStopped call in onStop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    public companion object {
        /**
         * Key for the Uri extra; being internal, it can only be used to build such intents from
         * within this module.
         */
        internal const val ARG_URI = "ARG_URI"
    }
}
