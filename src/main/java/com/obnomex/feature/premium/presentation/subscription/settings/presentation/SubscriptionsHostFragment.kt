/*
 * Hosts the subscription screens in a nested navigation graph and acts on their outcomes. When the
 * subscription flow finishes, it launches navigation to the app target in its arguments, or to a
 * default request if there is none. When an account child step returns, it pops one back-stack
 * entry and posts the result code to a result view model held in this fragment's store. Toothpick
 * injects dependencies in onCreate, and New Relic tracing wraps onCreate and onCreateView.
 */
package com.obnomex.feature.premium.presentation.subscription.settings.presentation

import auth.AccountChildListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import bundles.BundleParcelables
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.component.navigation.presentation.NavigationRequests
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher
import com.obnomex.utils.fragment.FragmentResultViewModel
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import fragmentresult.FragmentResult
import injection.FragmentInjection
import subscription2.SubscriptionFlowListener
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

@Instrumented
class SubscriptionsHostFragment : NavHostFragment(), SubscriptionFlowListener, AccountChildListener, TraceFieldInterface {

    /**
     * The eager delegate is filled by the Toothpick.inject call in onCreate, so it must only be
     * read after that call.
     */
    private val navigationRequestLauncher: NavigationRequestLauncher by EagerDelegateProvider(NavigationRequestLauncher::class.java)
    /**
     * Scoped to this host fragment's own view model store and built by the injection factory.
     * Creation extras fall back to Empty when the owner supplies none.
     */
    private val viewModel: FragmentResultViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            FragmentResultViewModel::class,
            { owner.value.viewModelStore },
            FragmentInjection.viewModelFactory(this),
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }

    /**
     * Child destinations go into the subscriptionNavHostFragment container, so the layout inflated
     * in onCreateView must contain a view with that id.
     */
    override fun createFragmentNavigator(): FragmentNavigator =
        FragmentNavigator(requireContext(), childFragmentManager, R.id.subscriptionNavHostFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opens the trace that the exitMethod at the end of onCreate closes. That exit call runs
        // even when enterMethod threw.
        TraceMachine.startTracing("SubscriptionsHostFragment")
        // Tries the method entry once; if the trace machine rejects it, the screen is set up untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SubscriptionsHostFragment#onCreate", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        // The superclass call creates the nav controller and runs onCreateNavController before
        // injection. Graph setup therefore cannot rely on injected fields.
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, FragmentInjection.scope(this))
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SubscriptionsHostFragment#onCreateView", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        val inflate = inflater.inflate(R.layout.fragment_subscription_host, container, false)
        TraceMachine.exitMethod()
        return inflate
    }

    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        // Installs nav_graph with null start arguments, so the graph's declared start destination
        // is shown first.
        navController.setGraph(navController.navInflater.inflate(R.navigation.nav_graph), null)
    }
    /**
     * The callback is not used. A THIS_TARGET_ARG app target becomes a target request, while
     * missing arguments or a missing entry lead to the default request.
     */
    override fun onSubscriptionFlowFinished(callback: SubscriptionFlowCallback) {
        val target = arguments?.let {
            BundleParcelables.getParcelable(it, "THIS_TARGET_ARG", Target.App::class.java) as Target.App?
        }
        val request = if (target != null) NavigationRequest.TargetRequest(target) else NavigationRequests.defaultRequest()
        (navigationRequestLauncher as TvNavigationRequestLauncher).launch(requireContext(), request)
    }
    /**
     * The pop goes through New Relic's navigation wrapper. The result code is posted only when the
     * pop reports that an entry was removed, so nothing is posted on an empty back stack.
     */
    override fun onAccountChildResult(resultCode: Int, callback: AccountChildCallback) {
        if (NavigationController.popBackStack(navController)) {
            viewModel.resultEvents.post(FragmentResult(resultCode))
        }
    }

    /**
     * Holds whatever trace the agent hands over through _nr_setTrace.
     */
    private var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    companion object
}
