package com.obnomex.component.bundle.managers

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * The private preferences that keep the version and type of the saved bundle.
 */
class BundleSharedPreferencesManager @Inject constructor(
    private val context: Context
) {
    fun preferences(): SharedPreferences =
        context.getSharedPreferences("bundle", Context.MODE_PRIVATE)
}
