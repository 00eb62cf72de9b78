/*
 * Gives the player a YospaceDaiPlugin built from the context, open-measurement config and ad
 * tagging plan injected into this factory.
 */
package com.obnomex.plugin.yospace

import android.content.Context
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import daiplugin.YospaceDaiPlugin
import javax.inject.Inject
import playerplugin.PluginFactory

class YospaceDaiPluginFactory @Inject constructor(
        private val context: Context,
        private val openMeasurementConfig: OpenMeasurementConfig,
        private val adTaggingPlan: PlayerAdTaggingPlan,
) : PluginFactory {
    /**
     * Nothing is cached. Each call returns a new plugin that shares the same injected
     * dependencies.
     */
    override fun createPlugin(): YospaceDaiPlugin {
        return YospaceDaiPlugin(context, openMeasurementConfig, adTaggingPlan)
    }
}
