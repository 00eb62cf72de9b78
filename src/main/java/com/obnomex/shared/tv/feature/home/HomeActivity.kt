package com.obnomex.shared.tv.feature.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.recommendations.RecommendationsSyncListener
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.R
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

/**
 * The TV home screen. Started by the splash screen, and by the navigation request launcher with
 * the request to open carried in its intent.
 */
class HomeActivity : BaseActivity() {

    private val recommendationsSyncRunner by inject<RecommendationsSyncListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.createScope(this))
        setContentView(R.layout.activity_home)
        // Reaching the home screen starts a recommendations sync and re-arms the periodic one.
        recommendationsSyncRunner.onHomeActivity(this)
    }

    companion object IntentFactory {
        const val EXTRA_NAVIGATION_REQUEST: String = "EXTRA_NAVIGATION_REQUEST"
        const val EXTRA_EAGER: String = "EXTRA_EAGER"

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
