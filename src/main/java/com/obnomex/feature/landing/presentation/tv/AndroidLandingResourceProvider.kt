/*
 * Implements LandingResourceProvider over an injected Android Context, which it keeps as a public
 * property.
 */
package com.obnomex.feature.landing.presentation.tv

import android.content.Context
import app.handlers.LandingResourceProvider
import javax.inject.Inject

class AndroidLandingResourceProvider @Inject constructor(
    val context: Context
) : LandingResourceProvider
