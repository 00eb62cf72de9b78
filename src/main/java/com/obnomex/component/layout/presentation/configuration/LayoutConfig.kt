/*
 * Reads three layout settings once, when the object is built: two from Android resources and one
 * from the app config. After that the values stay fixed for the life of the single injected
 * instance.
 */
package com.obnomex.component.layout.presentation.configuration

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.presentation.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LayoutConfig @Inject constructor(context: Context, config: Config) {

    public val resourceEnabled: Boolean = context.resources.getBoolean(R.bool.layout_config_enabled)
    public val label: String = context.getString(R.string.apptv_screen_design_debug)
    public val composeEnabled: Boolean = (config as ConfigImpl).getBooleanOrDefault("layoutComposeEnabled", false)

    companion object
}
