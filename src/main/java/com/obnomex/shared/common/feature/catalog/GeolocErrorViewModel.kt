/*
 * Builds the geolocation error message once, when the view model is created, and exposes it as
 * LiveData. The wording depends on the monetization model read from the app launch config. Premium
 * gets a message composed from two further strings, and every other case gets a single fixed
 * string.
 */
package com.obnomex.shared.common.feature.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.shared.common.component.monetization.ConfigMonetizationModelProvider
import com.obnomex.shared.common.component.monetization.MonetizationModel
import monetization.MonetizationModelProvider
import javax.inject.Inject

class GeolocErrorViewModel @Inject constructor(
    monetizationModelProvider: MonetizationModelProvider,
    geolocErrorResourceManager: GeolocErrorResourceManager,
) : ViewModel() {

    data class State(val errorMessage: String)

    val state: MutableLiveData<State> = run {
        val context = geolocErrorResourceManager.context
        /**
         * Both casts assume the injected provider and its config have these concrete types; any
         * other implementation throws ClassCastException here.
         */
        val appLaunchValues =
            ((monetizationModelProvider as ConfigMonetizationModelProvider).config as ConfigImpl).getAppLaunchValues()
        // Falls back to ads when the monetization model is missing from the app launch config.
        val monetizationModelValue = try {
            ConfigImpl.getRequiredValue(appLaunchValues, "monetizationModel")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        /**
         * Only the exact value "premium" selects PREMIUM; any other value, or null from a missing
         * key, selects ADS.
         */
        val monetizationModel =
            if (monetizationModelValue == "premium") MonetizationModel.PREMIUM else MonetizationModel.ADS

        val errorMessage = when {
            // The premium string is a format whose two arguments are themselves resolved from
            // resources first.
            monetizationModel == MonetizationModel.PREMIUM -> context.getString(
                2132018305,
                context.getString(2132017265),
                context.getString(2132018314)
            )
            else -> context.getString(2132018307)
        }

        MutableLiveData(State(errorMessage))
    }
}
