/*
 * Shows a dialog with an error message for the devices management center, a retry button that
 * navigates to the main layout and a log out button handled by the view model. Dependencies are
 * injected from the fragment scope in onCreate, before any click can reach
 * navigationRequestLauncher. onCreateView caches the views in bindings and onDestroyView clears
 * them, so onViewCreated fills texts and click listeners only while they exist. Page open and
 * close are reported to the view model's tagging plan, and onCreate and onCreateView are each
 * wrapped in a New Relic method trace.
 */
package com.obnomex.feature.devicesmanagementcenter.presentation

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import bundle.Bundles
import com.obnomex.component.layout.data.cache.LayoutCacheRepository
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.presentation.NavigationRequests
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import scope.ScopeFactory as FragmentScopes
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

@Instrumented
class DevicesGateFragment : DialogFragment(), TraceFieldInterface {

    /**
     * Filled from the fragment scope by the Toothpick.inject call in onCreate.
     */
    private val navigationRequestLauncher: NavigationRequestLauncher by inject()

    private val viewModel: DevicesGateViewModel by viewModels(factoryProducer = FragmentScopes.viewModelFactoryProducer(this))

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var bindings: Views? = null

    override fun _nr_setTrace(trace: Trace?) {
        // Methods are traced without a parent trace, so it is not kept.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts a trace named after the fragment; the method entered next is closed by exitMethod
        // at the end of onCreate.
        TraceMachine.startTracing("DevicesGateFragment")
        // Tries the method entry once; if it is rejected, the screen is set up untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "DevicesGateFragment#onCreate", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, FragmentScopes.getScope(this))
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tries the method entry once; if it is rejected, the screen is set up untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "DevicesGateFragment#onCreateView", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_devices_management_center_devices_gate, container, false)
        bindings = Views(
            messageTextView = view.findViewById(R.id.message_text_view),
            retryButton = view.findViewById(R.id.retry_button),
            logOutButton = view.findViewById(R.id.log_out_button),
        )
        TraceMachine.exitMethod()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reported on every destroy, while the open in onViewCreated is reported only when the
        // layout was cached.
        viewModel.taggingPlan.reportPageClose()

        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must hold a LayoutData under ARG_LAYOUT_DATA; without it, requireArguments
        // or the non-null assertion throws.
        val layoutData = Bundles.getParcelableCompat(requireArguments(), "ARG_LAYOUT_DATA", LayoutData::class.java)!!
        val layout = (viewModel.layoutCacheSupplier as LayoutCacheRepository).getLayout(layoutData.layoutCacheHandle)
        if (layout != null) {
            // The last argument is the time since the view model was created: for example, created
            // at 1000 ms of elapsed realtime and opened at 1800 gives 800.
            viewModel.taggingPlan.reportPageOpen(
                layout,
                viewModel.navigationContextSupplier.navigationContext.section,
                layout.entity.type,
                layout.entity.id,
                SystemClock.elapsedRealtime() - viewModel.createdElapsedTime,
            )
        }
        // Stops before filling the views if the fragment is detached or its views are gone.
        val context = context ?: return
        val views = bindings ?: return

        views.messageTextView.text = context.getString(R.string.devices_management_center_common_error_subtitle, context.getString(R.string.common_brand_name))

        views.retryButton.apply {
            text = context.getString(R.string.click_again_text)
            // Retry sends the user to the main layout rather than reloading this screen.
            setOnClickListener { launchNavigationRequest(context) }
        }

        views.logOutButton.apply {
            text = context.getString(R.string.menu_drawer_sign_out)
            setOnClickListener { viewModel.logout() }
        }
    }

    private fun launchNavigationRequest(context: Context) {
        (navigationRequestLauncher as TvNavigationRequestLauncher).launch(context, NavigationRequests.mainLayoutRequest())
    }

    private class Views(
        val messageTextView: TextView,
        val retryButton: TornadoButton,
        val logOutButton: TornadoButton,
    )
}
