package com.obnomex.plugin.tealium

import analytics.tealium2.TealiumVisitorIdResetStorage
import android.content.Context
import javax.inject.Inject

/**
 * Keeps the injected Context for as long as this storage lives.
 */
class SharedPreferencesTealiumVisitorIdResetStorage @Inject constructor(
    private val context: Context
) : TealiumVisitorIdResetStorage {
    companion object
}
