package com.obnomex.feature.profile.presentation.updateavatar

import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import event.Event as EventWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateAvatarEventCollector(private val fragment: UpdateAvatarFragment) :
    FlowCollector<EventWrapper<UpdateAvatarViewModel.Event>> {
    /**
     * Empty is ignored. AvatarClicked publishes the avatar, then navigates
     * up. Publishing before leaving lets the previous screen read the avatar through the shared
     * flow's replay.
     */
    override suspend fun emit(value: EventWrapper<UpdateAvatarViewModel.Event>) {
        when (val event = value.content) {
            is UpdateAvatarViewModel.Event.AvatarClicked -> {
                fragment.sharedViewModel.avatarSelectionsFlow.tryEmit(event.avatar)
                NavigationController.navigateUp(fragment.findNavController())
            }
            UpdateAvatarViewModel.Event.Empty -> Unit
        }
    }

}
