package com.obnomex.component.config.data.applaunch

import app.common.marker.AppLaunchRemoteDataSource
import com.obnomex.utils.platform.inject.ApplaunchName
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class AppLaunchRemoteDataSourceImpl @Inject constructor(
    httpClient: OkHttpClient,
    @ApplaunchName private val applaunchName: String
) : AppLaunchRemoteDataSource {

    /**
     * Built on first use from the injected client; the derived client shares its connection pool
     * and dispatcher.
     */
    private val remoteApi by lazy { httpClient.newBuilder().build() }
}
