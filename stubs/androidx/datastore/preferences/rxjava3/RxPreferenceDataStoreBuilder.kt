// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (not served by any registry here):
// builds a real Preferences DataStore in the app's files and wraps it as an RxDataStore.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RxPreferenceDataStoreBuilder(private val context: Context, private val name: String) {

    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val applicationContext = context.applicationContext ?: context
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
            applicationContext.preferencesDataStoreFile(name)
        }
        return RxDataStore.create(dataStore, scope)
    }
}
