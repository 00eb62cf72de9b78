package com.obnomex.plugin.google.services

import android.content.Context
import googleservices.GoogleApiAvailabilityManager
import javax.inject.Inject

/**
 * Holds the injected Context and declares no members of its own.
 */
class GoogleApiAvailabilityManagerImpl @Inject constructor(private val context: Context) : GoogleApiAvailabilityManager
