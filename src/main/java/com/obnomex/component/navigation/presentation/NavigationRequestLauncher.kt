package com.obnomex.component.navigation.presentation

import android.content.Context

/**
 * Opens a navigation request from outside home (an activity, a service): home is started with the
 * request to handle.
 */
interface NavigationRequestLauncher {
    fun launch(context: Context, navigationRequest: NavigationRequest, eager: Boolean = false)
}
