package com.obnomex.shared.tv.feature.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.recommendations.RecommendationsSyncListener
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.urilauncher.UriLauncher
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeActivityViewModel
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import home.NavigationRequestCollector
import javax.inject.Inject
import kotlinx.coroutines.launch
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * The main screen. It shows the home fragment and opens the navigation requests that other screens
 * send to it through [IntentFactory.createIntent].
 */
class HomeActivity : BaseActivity() {

    @Inject
    lateinit var recommendationsSyncListener: RecommendationsSyncListener

    @Inject
    lateinit var uriLauncher: UriLauncher

    val viewModel: HomeActivityViewModel by viewModels {
        ScopeFactory.getScope(this).getInstance(ToothpickViewModelFactory::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.createScope(this))

        viewModel.navigationLiveData.observe(this) { handleNavigationEvent(it) }
        addOnNewIntentListener { handleIntent(it) }

        // After a recreation the fragment manager restores the home fragment itself.
        if (savedInstanceState == null) handleIntent(intent)

        // The startup task may ask for a first screen.
        lifecycleScope.launch { NavigationRequestCollector(viewModel).collect() }

        recommendationsSyncListener.onHomeActivity(this)
    }

    /**
     * An eager request is opened at once; any other one is handed to the home screen, which opens
     * it as its first selection.
     */
    fun handleIntent(intent: Intent) {
        setIntent(intent)
        val request = intent.getParcelableExtra<NavigationRequest>(EXTRA_NAVIGATION_REQUEST)
        if (request != null && intent.getBooleanExtra(EXTRA_EAGER, false)) {
            if (supportFragmentManager.findFragmentByTag(HomeFragment.TAG) == null) showHome(null)
            viewModel.navigate(request)
        } else if (request != null || supportFragmentManager.findFragmentByTag(HomeFragment.TAG) == null) {
            showHome(request)
        }
    }

    fun showHome(request: NavigationRequest?) {
        supportFragmentManager.commit {
            replace(android.R.id.content, HomeFragment::class.java, bundleOf(EXTRA_NAVIGATION_REQUEST to request), HomeFragment.TAG)
        }
    }

    fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.RequestEvent -> showHome(event.request)
            is NavigationEvent.DestinationEvent -> showHome(NavigationRequest.DestinationRequest(event.destination))
        }
    }

    companion object IntentFactory {
        const val EXTRA_NAVIGATION_REQUEST = "EXTRA_NAVIGATION_REQUEST"
        const val EXTRA_EAGER = "EXTRA_EAGER"

        @JvmStatic
        fun createIntent(context: Context, navigationRequest: NavigationRequest?, eager: Boolean): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(EXTRA_NAVIGATION_REQUEST, navigationRequest)
                .putExtra(EXTRA_EAGER, eager)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /**
         * What an account screen asks for once it is done: a navigation request, or a URI to open.
         */
        @JvmStatic
        fun handleAccountChildCallback(activity: HomeActivity, callback: AccountChildCallback) {
            when (callback) {
                is AccountChildCallback.NavigationRequest -> activity.viewModel.navigate(callback.navigationRequest)
                is AccountChildCallback.Uri -> activity.uriLauncher.openUri(activity, Uri.parse(callback.uri))
            }
        }
    }
}
