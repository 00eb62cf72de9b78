/*
 * Supplies the app-launch settings as a string map read locally. It runs LocalAppLaunchLoader with
 * this instance and unwraps the result through getOrThrow.
 */
package com.obnomex.component.config.data.applaunch

import android.content.Context
import app.common.marker.AppLaunchLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton
import app.applaunch.LocalAppLaunchLoader
import app.core2.getOrThrow
import kotlinx.serialization.json.Json

@Singleton
class AppLaunchLocalDataSourceImpl @Inject constructor(
    val context: Context
) : AppLaunchLocalDataSource {

    val stateHolder = Json { }

    /**
     * A new loader is created on each call, and nothing is cached between calls.
     */
    override fun getAppLaunch(): Map<String, String> = LocalAppLaunchLoader(this).load().getOrThrow()
}
