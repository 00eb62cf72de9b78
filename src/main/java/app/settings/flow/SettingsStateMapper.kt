/*
 * Chooses which flow produces settings view states, based on the profile feature flag,
 * authentication, and whether a navigation entry and groups are present, then collects that flow
 * into the given collector. The authenticated profile path combines profile state, the profile
 * list and the groups. The other path builds content from the user's name and avatar.
 */
package app.settings.flow

import profile.ProfileFeatureConfig
import kotlin.Pair
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import Su.f_2
import Su.w0_2
import android.net.Uri
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.BuildContentContinuation
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.ClearStateContinuation
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.EmitLoadingContinuation
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel

class SettingsStateMapper(private val viewModel: SettingsViewModel) {

    suspend operator fun invoke(collector: FlowCollector<SettingsViewModel.ViewState>, pair: Pair<Target.App?, List<*>?>) {

        val navigationEntry = pair.first
        val navigationGroups = pair.second

        val vm = viewModel
        val config: ProfileFeatureConfig = vm.profileFeatureConfig

        // Both the feature flag and an authenticated session are needed for the profile path.
        val flow = if (config.enabled && vm.userSession.isAuthenticated()) {
            if (navigationEntry == null) {
                flow(EmitLoadingContinuation(2, null))
            } else {
                val profileStateFlow = vm.profileStateProvider.observe()
                val profilesFlow = f_2(ProfileListCollector(vm))
                // Groups already supplied are emitted as they are. Null or an empty list both
                // trigger a fresh navigation load.
                val groupsFlow = if (!navigationGroups.isNullOrEmpty()) {
                    flow(SectionItemsEmitter(navigationGroups))
                } else {
                    flow(NavigationEntryLoader(vm, navigationEntry))
                }

                // Combines the profile state, the profile list and the navigation groups
                w0_2(arrayOf(profileStateFlow, profilesFlow, groupsFlow), BuildContentContinuation(null, vm))
            }
        } else {
            if (navigationEntry == null) {
                flow(ClearStateContinuation(2, null))
            } else {
                val userState = vm.userSession
                val userData = userState.getUser()

                // Example: first name Ann and last name Lee give "Ann Lee". An empty first name
                // with Lee gives "Lee" with no space. Both names empty fall back to the email. No
                // user gives null.
                val userName = userData?.let { u ->
                    buildString {
                        append(u.firstName)
                        if (isNotEmpty()) append(" ")
                        append(u.lastName)
                        if (isEmpty()) append(u.email)
                    }
                }

                // Null when there is no user or no avatar URL.
                val imageUrl = userState.getUser()?.avatarUrl?.let { Uri.parse(it) }
                val groupsFlow = if (!navigationGroups.isNullOrEmpty()) {
                    flow(SectionItemsFlow(navigationGroups))
                } else {
                    flow(NavigationListLoader(vm, navigationEntry))
                }

                SettingsContentFlow(groupsFlow, userName, imageUrl, vm)
            }
        }

        // Suspends until the chosen flow completes, forwarding each state it emits.
        flow.collect(collector)
    }
}
