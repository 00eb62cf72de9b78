/*
 * Builds the network-capable DataSource.Factory bound under the PlayerEngineDataSourceFactory
 * name. It builds a user agent from a string resource, the app's versionName and the Android
 * release. It then configures an OkHttp client with 8-second connect and read timeouts and
 * redirect following. Finally it wraps the OkHttp factory in DefaultDataSource.Factory, so local
 * URIs are read directly while network URIs go through OkHttp.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.media3.datasource.DataSource
import com.obnomex.plugin.exoplayer.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import app.protocol.ProtocolUtils
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource

class PlayerEngineHttpDataSourceFactoryProvider @Inject constructor(
    private val context: Context
) : Provider<DataSource.Factory> {

    override fun get(): DataSource.Factory {
        val applicationName: String = context.getString(R.string.player_engine_user_agent)

        // versionName may be null, and the template below prints that as "null". A missing package
        // gives "?" instead.
        val applicationVersion: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }

        var userAgent: String = "$applicationName/$applicationVersion (Linux;Android ${Build.VERSION.RELEASE})"

        userAgent = "$userAgent AndroidXMedia3/1.5.1"

        val okBuilder = OkHttpClient.Builder()
        okBuilder.connectTimeout(8L, TimeUnit.SECONDS)
        okBuilder.readTimeout(8L, TimeUnit.SECONDS)
        okBuilder.followRedirects(true)

        ProtocolUtils.applyProtocols(okBuilder)

        val client = okBuilder.build()

        return DefaultDataSource.Factory(context, OkHttpDataSource.Factory(client).apply {
            setUserAgent(userAgent)
        })
    }
}
