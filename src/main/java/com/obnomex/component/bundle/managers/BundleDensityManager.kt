/*
 * Holds an injected Android Context and a BundleConfig as public properties, with no other
 * behaviour.
 */
package com.obnomex.component.bundle.managers

import android.content.Context
import injection.BundleConfig
import javax.inject.Inject

class BundleDensityManager @Inject constructor(
    val context: Context,
    val bundleConfig: BundleConfig
)
