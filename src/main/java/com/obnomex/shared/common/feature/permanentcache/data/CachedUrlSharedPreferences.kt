package com.obnomex.shared.common.feature.permanentcache.data

import android.content.Context
import javax.inject.Inject

/**
 * Gives PermanentCacheRepository the context whose shared preferences hold the cached URL of each key.
 */
class CachedUrlSharedPreferences @Inject constructor(val context: Context)
