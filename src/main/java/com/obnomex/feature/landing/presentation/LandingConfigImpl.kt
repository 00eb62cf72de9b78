/*
 * Holds the Context whose resource flags LandingStateMapper and LandingViewModel read.
 */
package com.obnomex.feature.landing.presentation

import android.content.Context
import app.handlers.LandingConfig
import javax.inject.Inject

class LandingConfigImpl @Inject
constructor(val context: Context) : LandingConfig
