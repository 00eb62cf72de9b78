package com.obnomex.feature.profile.presentation.updateavatar

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits ErrorContent, which reduce turns into ErrorState.
 */
internal suspend fun FlowCollector<UpdateAvatarViewModel.Content>.initActionEmitter() {
    emit(ErrorContent)
}
