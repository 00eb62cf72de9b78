package com.obnomex.component.navigation.presentation

import android.content.Context
import app.navigation3.Destination2
import com.obnomex.component.navigation.domain.LoadedAppDestination

/**
 * Provides the android destinations of loaded apps.
 */
interface LoadedAppDestinationProvider {
    /** The screen of the loaded app [destination]; [isRoot] as in [AndroidDestinationFactory]. */
    fun resolveDestination(context: Context, destination: LoadedAppDestination, isRoot: Boolean): Destination2
}
