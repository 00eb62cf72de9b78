/*
 * Turns each list of groups it receives into a SettingsViewModel Content state carrying the user
 * name and avatar, then forwards that state downstream.
 */
package app.settings.flow

import android.net.Uri
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

class SettingsEmitter(
    private val downstream: FlowCollector<SettingsViewModel.ViewState.Content>,
    private val userName: String?,
    private val avatarUri: Uri?,
    private val viewModel: SettingsViewModel
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        val config = viewModel.configHolder.config as ConfigImpl
        // Read on every emission, so a config change shows up with the next list.
        val debugMenuEnabled = config.getBoolean("debugMenuOn")

        val state = SettingsViewModel.ViewState.Content(
            userName,
            avatarUri,
            value,
            debugMenuEnabled,
            onboardingEnabled = false
        )

        downstream.emit(state)
    }
}
