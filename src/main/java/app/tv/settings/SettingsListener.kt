/*
 * Copies the enabled flag from each settings change onto the held BlockProvider, replacing its
 * previous value.
 */
package app.tv.settings

import app.settings.AppSettings
import events.dispatch.SettingsEventListener

class SettingsListener(val holder: BlockProvider) : SettingsEventListener {
    override fun onSettingsChanged(settings: AppSettings) {
        val isEnabled = settings.isEnabled

        holder.isEnabled = isEnabled
    }
}
