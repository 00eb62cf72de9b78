/*
 * Passes each settings view model state to a collector built for this fragment, suspending while
 * collection runs.
 */
package tv.settings

import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.shared.tv.feature.grid.SettingsStateCollector

private suspend fun SettingsFragment.collectSettingsState() {
    viewModel.state.collect(SettingsStateCollector(this))
}
