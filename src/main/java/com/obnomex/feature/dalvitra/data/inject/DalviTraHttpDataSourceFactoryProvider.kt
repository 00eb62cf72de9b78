package com.obnomex.feature.dalvitra.data.inject

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

import androidx.media3.datasource.HttpDataSource

import androidx.media3.datasource.okhttp.OkHttpDataSource

/**
 * Each get() call wraps the same qualified client in a new OkHttpDataSource.Factory.
 */
class DalviTraHttpDataSourceFactoryProvider
@Inject constructor(
    @DalviTraOkHttpClient val okHttpClient: OkHttpClient,
) : Provider<HttpDataSource.Factory> {
    override fun get(): HttpDataSource.Factory = OkHttpDataSource.Factory(okHttpClient)
}
