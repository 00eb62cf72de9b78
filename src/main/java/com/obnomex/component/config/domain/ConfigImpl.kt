/*
 * Answers typed config lookups from the currently loaded config state, falling back to the bundled
 * local AppLaunch map while no state exists. Before each read it asks the state supplier whether a
 * reload is due, and if so it fires environmentHandler without waiting. The value returned
 * therefore comes from whatever state is current at that moment. The typed getters share one
 * required-key lookup and turn missing keys or unparsable values into defaults, while getString
 * and the companion helpers let those failures propagate.
 */
package com.obnomex.component.config.domain

import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import com.obnomex.component.config.domain.applaunch.usecase.GetLocalAppLaunchUseCase
import com.obnomex.component.config.domain.exception.JSONUncheckedException
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.utils.platform.inject.EnvironmentPrefix
import com.obnomex.utils.platform.inject.PlatformPrefix
import com.obnomex.component.config.domain.Config
import app.config3.ConfigLoadRequestNotifier
import app.config5.ConfigStateSupplier
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ConfigImpl @Inject constructor(
    @PlatformPrefix private val platformPrefix: String,
    @EnvironmentPrefix private val environmentPrefix: String,
    private val getLocalAppLaunch: GetLocalAppLaunchUseCase,
    val configStateSupplier: ConfigStateSupplier,
) : Config,
    ConfigLoadRequestNotifier {
    /**
     * Set from outside; while it is null, a stale state is never reloaded and reads keep using the
     * old or bundled values.
     */
    var environmentHandler: (() -> Unit)? = null

    /**
     * Read from the local data source once, on the first read that finds no loaded state, and then
     * cached for the life of this instance.
     */
    private val defaultAppLaunch: Map<String, String> by lazy {
        getLocalAppLaunch.appLaunchLocalDataSource.getAppLaunch()
    }

    /**
     * Unlike the other getters, throws MissingAppLaunchKeyException when the key is absent.
     */
    override fun getString(key: String): String = getAppLaunchValues().getRequiredValue(key)

    // Values of the loaded config, or the bundled AppLaunch when none is loaded yet.
    fun getAppLaunchValues(): Map<String, String> {
        reloadIfStale()
        return getConfigState()?.configValues ?: defaultAppLaunch
    }

    private fun getConfigState() = configStateSupplier.currentState

    override fun getConfigVersion(): Set<String> = getConfigState()?.customizerVariants ?: emptySet()

    // Waits for the first config state, or fails if the source completes without one.
    override fun observeConfigState() =
        SingleDoOnSubscribe(
            ObservableElementAtSingle(configStateSupplier.stateObservable, 0L, null)
                .map { state -> state.configValues },
        ) { reloadIfStale() }
            .map { getAppLaunchValues() }

    /**
     * Runs on every config read.
     */
    private fun reloadIfStale() {
        if (configStateSupplier.shouldReload()) {
            // The caller does not wait for the load, and its failures surface in the loader's
            // scope, not here.
            environmentHandler?.invoke()
        }
    }

    override fun getBoolean(key: String): Boolean {
        val values = getAppLaunchValues()
        return try {
            // Only a value that parses to 1 counts as true; 0, 2, true or any unparsable value
            // gives false. For example, true fails toInt and is caught.
            values.getRequiredValue(key).toInt() == 1
        } catch (ex: MissingAppLaunchKeyException) {
            false
        } catch (ex: NumberFormatException) {
            false
        } catch (ex: NullPointerException) {
            false
        }
    }

    override fun getBooleanOrDefault(key: String, default: Boolean): Boolean {
        val values = getAppLaunchValues()
        return try {
            // Same parsing as getBoolean, but every failure yields the caller's default.
            values.getRequiredValue(key).toInt() == 1
        } catch (ex: MissingAppLaunchKeyException) {
            default
        } catch (ex: NumberFormatException) {
            default
        } catch (ex: NullPointerException) {
            default
        }
    }

    override fun getStringOrNull(key: String): String? {
        val values = getAppLaunchValues()
        return try {
            // Only a missing key maps to null; a present value is returned as is.
            values.getRequiredValue(key)
        } catch (ex: MissingAppLaunchKeyException) {
            null
        }
    }

    override fun getInt(key: String): Int {
        val values = getAppLaunchValues()
        return try {
            // Missing, non-numeric and out-of-range values all read as 0; for example, 3000000000
            // overflows Int and throws NumberFormatException.
            values.getRequiredValue(key).toInt()
        } catch (ex: MissingAppLaunchKeyException) {
            0
        } catch (ex: NumberFormatException) {
            0
        } catch (ex: NullPointerException) {
            0
        }
    }

    override fun getJsonArray(key: String): JSONArray? {
        val values = getAppLaunchValues()
        return try {
            // The checked JSONException is rewrapped so that one catch below turns both bad JSON
            // and a missing key into null.
            try {
                JSONArray(values.getRequiredValue(key))
            } catch (ex: JSONException) {
                throw JSONUncheckedException(ex.message, ex.cause)
            }
        } catch (ex: MissingAppLaunchKeyException) {
            null
        } catch (ex: JSONUncheckedException) {
            null
        }
    }

    /**
     * Takes the default before the key, the reverse of getBooleanOrDefault.
     */
    override fun getLong(
        default: Long,
        key: String,
    ): Long {
        val values = getAppLaunchValues()
        return try {
            values.getRequiredValue(key).toLong()
        } catch (ex: MissingAppLaunchKeyException) {
            default
        } catch (ex: NumberFormatException) {
            default
        } catch (ex: NullPointerException) {
            default
        }
    }

    /**
     * The JVM name keeps this member extension from clashing with the static companion
     * getRequiredValue, which has the same parameter types.
     */
    @JvmName("requiredValueOf")
    private fun Map<String, String>.getRequiredValue(key: String): String =
        this[key] ?: throw MissingAppLaunchKeyException("Missing AppLaunch key $key")

    companion object {
        /** The same lookup as the member one, for callers that hold only the values. */
        @JvmStatic
        fun getRequiredValue(values: Map<String, String>, key: String): String =
            values[key] ?: throw MissingAppLaunchKeyException("Missing AppLaunch key $key")

        // Neither failure is caught here: a missing key throws MissingAppLaunchKeyException, and
        // invalid JSON throws JSONUncheckedException to the caller.
        @JvmStatic
        fun getDefaultDashUtcTimingObject(values: Map<String, String>): JSONObject =
            try {
                JSONObject(getRequiredValue(values, "defaultDashUtcTimingElement"))
            } catch (ex: JSONException) {
                throw JSONUncheckedException(ex.message, ex.cause)
            }
    }
}
