package com.obnomex.shared.tv.feature.deeplink

import android.content.Context
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.home.HomeActivity
import javax.inject.Inject
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

class TvNavigationRequestLauncher @Inject constructor() : NavigationRequestLauncher {

    /**
     * The request and eager are forwarded unchanged, and the activity is started from the caller's
     * context.
     */
    override fun launch(context: Context, navigationRequest: NavigationRequest, eager: Boolean) {
        context.startActivity(HomeActivity.IntentFactory.createIntent(context, navigationRequest, eager))
    }
}
