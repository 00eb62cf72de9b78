/*
 * Publishes the TC string state again whenever the consent string key or its expiry key changes in
 * shared preferences, recomputing it through the manager rather than reading the changed value.
 */
package consent.tcf

import android.content.SharedPreferences
import com.obnomex.plugin.consent.tcf.utils.repository.TcStringManager

internal class TcStringPreferenceListener(
  val tcStringManager: TcStringManager,
) : SharedPreferences.OnSharedPreferenceChangeListener {
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    // Any other key, or a null key, matches no branch and is ignored.
    when (key) {
      "IABTCF_TCString",
      "TCString_Expired",
        -> {
        tcStringManager.tcStringSubject.accept(tcStringManager.getTcStringState())
      }
    }
  }
}
