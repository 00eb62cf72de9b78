package com.obnomex.component.config.data.applaunch

import android.content.Context
import app.common.marker.AppLaunchLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton
import parsing.Lazies

/**
 * Singleton local data source for app launch data, bound to the injected context.
 */
@Singleton
class AppLaunchLocalDataSourceImpl @Inject constructor(
    private val context: Context
) : AppLaunchLocalDataSource {

    private val stateHolder = Lazies.create { }
}
