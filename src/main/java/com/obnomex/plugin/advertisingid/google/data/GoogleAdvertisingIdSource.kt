package com.obnomex.plugin.advertisingid.google.data

import advertisingid.AdvertisingIdSource
import android.content.Context
import javax.inject.Inject

/**
 * Implements AdvertisingIdSource; Toothpick supplies the Context through the injected constructor.
 */
class GoogleAdvertisingIdSource @Inject constructor(val context: Context) :
    AdvertisingIdSource
