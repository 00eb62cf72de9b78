/*
 * Provides the NielsenTaggingPlan for injection. When config.enabled is true it puts the
 * nielsenAppId string resource under the appid key of a JSON object, passes that object with the
 * context to c_2, and wraps the result in NielsenAppSdkWrapper and then NielsenTaggingPlanImpl.
 * Otherwise it returns a NoOpNielsenTaggingPlan.
 */
package com.obnomex.player.reporter.nielsen.inject

import android.content.Context
import com.obnomex.player.reporter.nielsen.NielsenAppSdkFactory
import com.obnomex.player.reporter.nielsen.NielsenAppSdkWrapper
import com.obnomex.player.reporter.nielsen.NielsenConfig
import com.obnomex.player.reporter.nielsen.NielsenTaggingPlan
import com.obnomex.player.reporter.nielsen.NielsenTaggingPlanImpl
import com.obnomex.player.reporter.nielsen.NoOpNielsenTaggingPlan
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject
import uq.c_2

class NielsenTaggingPlanProvider @Inject constructor(
    private val context: Context,
    nielsenAppSdkFactory: NielsenAppSdkFactory,
    private val config: NielsenConfig
) : Provider<NielsenTaggingPlan> {

    override fun get(): NielsenTaggingPlan {

        // The flag is read on every get() call, and each call builds a new plan, so nothing is
        // cached here.
        return if (config.enabled) {
            val map = buildMap<String, String> {
                put("appid", context.getString(R.string.nielsenAppId))
            }

            val sdkConfig = c_2(context, JSONObject(map), null)

            NielsenTaggingPlanImpl(NielsenAppSdkWrapper(sdkConfig))
        } else {
            NoOpNielsenTaggingPlan()
        }
    }
}
