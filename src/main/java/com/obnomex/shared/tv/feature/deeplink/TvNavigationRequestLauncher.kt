package com.obnomex.shared.tv.feature.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.home.HomeActivity
import javax.inject.Inject
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

class TvNavigationRequestLauncher @Inject constructor() : NavigationRequestLauncher {

    /**
     * The request and eager are forwarded unchanged, and the activity is started from the caller's
     * context; from one that is not an activity (the player service's) it opens in a new task.
     */
    override fun launch(context: Context, navigationRequest: NavigationRequest, eager: Boolean) {
        context.startActivity(HomeActivity.IntentFactory.createIntent(context, navigationRequest, eager)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }
}
