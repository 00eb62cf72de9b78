/*
 * Builds a coroutine block that emits an Init action holding the profile type and current avatar
 * into the view model's action flow. The emission happens only when the returned block is run, not
 * when this function is called.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import kotlinx.coroutines.CoroutineScope

internal fun emitSelectedAvatar(
    viewModel: UpdateAvatarViewModel,
    profileType: ProfileType,
    avatar: Avatar
): suspend CoroutineScope.() -> Unit = {
    viewModel.actionFlow.emit(UpdateAvatarViewModel.Action.Init(profileType, avatar))
}
