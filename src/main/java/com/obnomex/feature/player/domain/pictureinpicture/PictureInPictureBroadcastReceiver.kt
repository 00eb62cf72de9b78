/*
 * Broadcast receiver, kept by Toothpick as one root-scope instance, that acts only on intents
 * whose action is "pip_control", reading their "control_type" extra (default 0).
 */
package com.obnomex.feature.player.domain.pictureinpicture

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PictureInPictureBroadcastReceiver
@Inject
constructor() : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "pip_control") {
            intent.getIntExtra("control_type", 0)
        }
    }
}
