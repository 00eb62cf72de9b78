package com.obnomex.feature.dalvitra.data.inject

import javax.inject.Qualifier

/**
 * Qualifier that tells the ad-tracking OkHttpClient binding apart from the others.
 */
@Qualifier
annotation class DalviTraOkHttpClient
