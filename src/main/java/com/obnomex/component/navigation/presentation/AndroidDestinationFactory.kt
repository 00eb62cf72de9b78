package com.obnomex.component.navigation.presentation

import android.content.Context
import app.navigation3.Destination2
import com.obnomex.component.navigation.domain.Destination

/**
 * Turns a navigation destination into what shows it on Android: a fragment, a dialog, an activity,
 * a service, a uri, or nothing.
 */
interface AndroidDestinationFactory {
    /** [isRoot] tells whether the destination opens as the root screen of its container. */
    fun resolveDestination(context: Context, destination: Destination, isRoot: Boolean): Destination2
}
