package com.obnomex.feature.profile.presentation.updateavatar

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Action.Error, which reduce turns into State.Error.
 */
internal suspend fun FlowCollector<UpdateAvatarViewModel.Action>.initActionEmitter() {
    emit(UpdateAvatarViewModel.Action.Error)
}
