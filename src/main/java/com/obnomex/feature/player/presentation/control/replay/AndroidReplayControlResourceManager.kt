/*
 * Supplies the replay control's resource-manager interface with an injected Android Context,
 * adding no members of its own.
 */
package com.obnomex.feature.player.presentation.control.replay

import android.content.Context
import javax.inject.Inject
import replaycontrol.ReplayControlResourceManager

class AndroidReplayControlResourceManager @Inject constructor(
    val context: Context,
) : ReplayControlResourceManager
