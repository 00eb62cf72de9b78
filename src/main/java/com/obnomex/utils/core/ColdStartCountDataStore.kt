/*
 * Stores a cold-start counter in a Preferences DataStore file and answers whether the app is in a
 * cold start. readSessionCount reads the stored integer, isColdStart compares it with 2, and start
 * launches updateColdStartCount on a background scope without waiting for it.
 */
package com.obnomex.utils.core

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.core2.ColdStartCountSupplier
import coldstart.ColdStartCounter
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.core2.updateColdStartCount
import kotlinx.coroutines.withContext

@Singleton
public class ColdStartCountDataStore @Inject constructor(
    val context: Context,
    dispatcherProvider: DispatcherProvider,
) : ColdStartCounter, ColdStartCountSupplier {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later start calls still
     * run.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val Context.dataStore by preferencesDataStore(
        name = DATA_STORE_FILE_NAME,
        produceMigrations = { listOf() }
    )

    override suspend fun readSessionCount(): Int = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        // A missing key reads as 0, and only the first emission of the data flow is taken.
        preferences[COLD_START_COUNT_KEY] ?: 0
    }

    /**
     * Counts this start, in the background.
     */
    fun start() {
        scope.launch { updateColdStartCount() }
    }

    override suspend fun isColdStart(): Boolean {
        // True only for stored counts 0 or 1, so an empty store gives true and a count of 2 gives
        // false.
        return readSessionCount() < 2
    }

    companion object {
        private const val DATA_STORE_FILE_NAME = "com.obnomex.coldstart"

        val COLD_START_COUNT_KEY = intPreferencesKey("COUNT_SESSIONS_KEY")
    }
}
