/*
 * Reads the TC string state from default shared preferences as a ConsentString and republishes it
 * through a BehaviorRelay. The constructor seeds the relay, then registers a
 * TcStringPreferenceListener so that preference changes can reach this manager. getTcStringState
 * checks the TC string key first, then the expiry marker, and falls back to UnknownConsent.
 */
package com.obnomex.plugin.consent.tcf.utils.repository

import android.content.Context
import android.preference.PreferenceManager
import app.consent7.ConsentString
import app.consent7.EmptyConsent
import app.consent7.UnknownConsent
import javax.inject.Inject
import com.jakewharton.rxrelay3.BehaviorRelay
import consent.tcf.TcStringRepository
import consent.tcf.TcStringPreferenceListener
import consent.tcf.TcStringProvider

class TcStringManager @Inject constructor(private val context: Context) : TcStringProvider, TcStringRepository {
    val tcStringSubject: BehaviorRelay<ConsentString> = BehaviorRelay.create()

    // Shared preferences only keep weak references to their listeners.
    private val preferenceListener: TcStringPreferenceListener

    init {
        // The relay is seeded before the listener is registered, so subscribers get an initial
        // value even if no change ever fires.
        tcStringSubject.accept(getTcStringState())
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferenceListener = TcStringPreferenceListener(this)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun getTcStringState(): ConsentString = when {
        // The key's presence decides the case, so a stored TC string takes precedence over the
        // expiry marker.
        PreferenceManager.getDefaultSharedPreferences(context).contains(IAB_TCF_TCSTRING) ->
            ConsentString.EncodedConsent(
                PreferenceManager.getDefaultSharedPreferences(context).getString(IAB_TCF_TCSTRING,
                    DEFAULT_EMPTY_VALUE
                )!!
            )
        PreferenceManager.getDefaultSharedPreferences(context).contains(TC_STRING_EXPIRED) -> EmptyConsent
        else -> UnknownConsent
    }

    companion object {
        private const val IAB_TCF_TCSTRING = "IABTCF_TCString"
        private const val TC_STRING_EXPIRED = "TCString_Expired"
        private const val DEFAULT_EMPTY_VALUE = ""
    }

}
