/*
 * Exposes an injected Android Context behind the EpgResourceManager interface.
 */
package com.obnomex.feature.epg.presentation.resourcemanager

import android.content.Context
import javax.inject.Inject
import resources.EpgResourceManager

class AndroidEpgResourceManager @Inject constructor(
    val context: Context
) : EpgResourceManager
