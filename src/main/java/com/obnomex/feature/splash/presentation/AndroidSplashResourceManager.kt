/*
 * Implements SplashResourceManager over an injected Android Context and declares nothing else.
 */
package com.obnomex.feature.splash.presentation

import android.content.Context
import javax.inject.Inject
import app.splash.SplashResourceManager

class AndroidSplashResourceManager @Inject constructor(val context: Context) : SplashResourceManager {
}
