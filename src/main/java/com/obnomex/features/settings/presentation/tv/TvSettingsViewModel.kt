/*
 * Exposes two settings links, read once from config at construction, as a read-only StateFlow.
 */
package com.obnomex.features.settings.presentation.tv

import androidx.lifecycle.ViewModel
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.utils.platform.domain.DeviceNameProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TvSettingsViewModel @Inject constructor(
    config: Config,
    deviceNameProvider: DeviceNameProvider
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        // A missing settingsLongUrl key yields an empty base, but the device-name query is still
        // appended; for a device named TV1 the long link becomes "?android_device_name=TV1".
        _state.value = State(
            try {
                config.getString("settingsLongUrl")
            } catch (e: MissingAppLaunchKeyException) {
                ""
            } + "?android_device_name=${deviceNameProvider.getDeviceName()}",
            try {
                // A missing settingsShortUrl key leaves the short link empty.
                config.getString("settingsShortUrl")
            } catch (e: MissingAppLaunchKeyException) {
                ""
            }
        )
    }

    /**
     * The empty defaults hold only until init replaces them, which happens during construction.
     */
    data class State(
        val longLink: String = "",
        val shortLink: String = "",
    )
}
