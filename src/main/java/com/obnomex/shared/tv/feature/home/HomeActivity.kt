package com.obnomex.shared.tv.feature.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.navigation3.ActivityDestination
import app.navigation3.DialogFragmentDestination
import app.navigation3.FragmentDestination
import app.navigation3.Navigator
import app.navigation3.NoAndroidDestination
import app.navigation3.ServiceDestination
import app.navigation3.UriDestination
import app.recommendations.RecommendationsSyncListener
import com.obnomex.component.deeplink.domain.model.DeepLink
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.urilauncher.UriLauncher
import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeActivityViewModel
import com.obnomex.shared.common.feature.home.presentation.viewmodel.SnackbarViewModel
import com.obnomex.shared.tv.R
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import home.showSnackbars
import home2.HomeActivityCallback
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

/**
 * The TV home screen. Started by the splash screen, and by the navigation request launcher with
 * the request to open carried in its intent.
 */
class HomeActivity : BaseActivity(), Navigator {

    private val recommendationsSyncRunner by inject<RecommendationsSyncListener>()
    private val androidDestinationFactory by inject<AndroidDestinationFactory>()
    private val uriLauncher by inject<UriLauncher>()

    private val viewModel: HomeActivityViewModel by viewModels(factoryProducer = {
        ScopeFactory.getScope(this).getInstance(ToothpickViewModelFactory::class.java)
    })

    /** Takes the app's flash messages to the home screen's snackbar. */
    private val snackbarViewModel: SnackbarViewModel by viewModels(factoryProducer = {
        ScopeFactory.getScope(this).getInstance(ToothpickViewModelFactory::class.java)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.createScope(this))
        setContentView(R.layout.activity_home)
        // The home screen is shown once the startup work is done; navigation events open screens
        // above it.
        val stateCallback = HomeActivityCallback(this, 0)
        val navigationCallback = HomeActivityCallback(this, 1)
        viewModel.startupStatus.observe(this, Observer { stateCallback(it) })
        viewModel.navigationLiveData.observe(this, Observer { navigationCallback(it) })
        addOnNewIntentListener { handleIntent(it) }
        showSnackbars(snackbarViewModel)
        viewModel.homeConfig.observe(this) { config ->
            WindowCompat.setDecorFitsSystemWindows(window, !config.isEdgeToEdgeEnabled)
        }
        // Reaching the home screen starts a recommendations sync and re-arms the periodic one.
        recommendationsSyncRunner.onHomeActivity(this)
    }

    /**
     * Shows the home screen, opening [request] (or else the one this activity was started with)
     * first; when both are given, the activity's request opens above the home screen. A home
     * screen already shown (the state delivered again to a recreated activity) is kept as it is.
     */
    fun showHome(request: NavigationRequest?) {
        if (homeFragment() != null) return
        val intentRequest = intentRequest(intent)
        val home = HomeFragment.newInstance(request ?: intentRequest)
        // The primary navigation fragment, so that back pops the selected entry's stack first.
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_activity_container, home, FRAGMENT_TAG_HOME)
            .setPrimaryNavigationFragment(home)
            .commit()
        if (request != null && intentRequest != null) {
            navigate(intentRequest)
        }
    }

    /**
     * A request brought by a new intent: the restricted ones (settings, premium, sign-in) and any
     * arriving before the home screen open above it; the others go to the home screen, which
     * selects the matching entry or opens them above.
     */
    fun handleIntent(intent: Intent) {
        val request = intentRequest(intent) ?: return
        val home = homeFragment()
        if (home == null || viewModel.canHandle(request)) {
            navigate(request)
        } else {
            home.viewModel.handleRequest(request)
        }
    }

    override fun navigate(navigationRequest: NavigationRequest) {
        viewModel.navigate(navigationRequest)
    }

    fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.DestinationEvent -> {
                when (val destination = androidDestinationFactory.resolveDestination(this, event.destination, false)) {
                    // Screens open above the home screen, which back brings back.
                    is FragmentDestination -> supportFragmentManager.beginTransaction()
                        .replace(R.id.home_activity_container, destination.fragment)
                        .addToBackStack(null)
                        .commit()
                    is DialogFragmentDestination -> destination.fragment.show(supportFragmentManager, destination.tag)
                    is ActivityDestination -> startActivity(destination.intent)
                    is ServiceDestination -> startService(destination.intent)
                    is UriDestination -> uriLauncher.openUri(this, destination.uri)
                    NoAndroidDestination -> {}
                }
            }
            is NavigationEvent.RequestEvent -> navigate(event.request)
        }
    }

    /**
     * The request [intent] carries: the navigation launcher's, or the one a deep link maps to (the uri launcher puts
     * the resolved link under DEEPLINK_OBJECT; Home and Fallback map to none, which shows the home screen).
     */
    private fun intentRequest(intent: Intent): NavigationRequest? =
        intent.getParcelableExtra<NavigationRequest>(EXTRA_NAVIGATION_REQUEST)
            ?: intent.getParcelableExtra<DeepLink>(EXTRA_DEEPLINK_OBJECT)
                ?.let { viewModel.deepLinkToNavigationRequestUseCase.toNavigationRequest(it.destination) }

    private fun homeFragment(): HomeFragment? =
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_HOME) as? HomeFragment

    companion object IntentFactory {
        private const val FRAGMENT_TAG_HOME: String = "HomeActivity.HOME"

        const val EXTRA_NAVIGATION_REQUEST: String = "EXTRA_NAVIGATION_REQUEST"
        const val EXTRA_EAGER: String = "EXTRA_EAGER"
        /** The resolved deep link (DeepLink) that DefaultUriLauncher starts this activity with. */
        const val EXTRA_DEEPLINK_OBJECT: String = "DEEPLINK_OBJECT"

        /**
         * The request is put in the intent as a Parcelable, next to the eager flag.
         */
        @JvmStatic
        fun createIntent(context: Context, navigationRequest: NavigationRequest, eager: Boolean): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(EXTRA_NAVIGATION_REQUEST, navigationRequest)
                .putExtra(EXTRA_EAGER, eager)
    }
}
