package com.obnomex.component.config.domain

import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import org.json.JSONArray

/**
 * Read access to the AppLaunch configuration values (the loaded config, or the bundled AppLaunch
 * until one is loaded).
 */
interface Config {
    /** Throws MissingAppLaunchKeyException for an absent key. */
    fun getString(key: String): String

    fun getStringOrNull(key: String): String?

    fun getBoolean(key: String): Boolean

    fun getBooleanOrDefault(key: String, default: Boolean): Boolean

    fun getInt(key: String): Int

    fun getLong(default: Long, key: String): Long

    fun getJsonArray(key: String): JSONArray?

    /** The customizer variants of the current config state. */
    fun getConfigVersion(): Set<String>

    /** Emits the config values once a config state is available. */
    fun observeConfigState(): Single<Map<String, String>>

    /** Builds Retrofit services on the base URL held under [baseUrlKey], over [httpClient]. */
    fun serviceFactory(httpClient: OkHttpClient, baseUrlKey: String): ConfigServiceFactory =
        ConfigServiceFactory(httpClient, getString(baseUrlKey))
}
