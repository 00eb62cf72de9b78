package com.obnomex.shared.common.feature.httpcache

import javax.inject.Qualifier

/**
 * Qualifier for the disk cache provider that backs the OkHttp response cache.
 */
@Qualifier
annotation class OkHttpDiskCache
