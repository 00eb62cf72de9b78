/*
 * Builds a coroutine block that, when run, emits a HandleSectionClicked action with the given
 * position and index into the view model's action flow.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import kotlinx.coroutines.CoroutineScope

/**
 * Calling this emits nothing; the returned block has the shape launch expects and only emits once
 * a coroutine runs it.
 */
internal fun emitAvatarIndex(
    viewModel: UpdateAvatarViewModel,
    position: Int,
    index: Int
): suspend CoroutineScope.() -> Unit = {
    viewModel.actionFlow.emit(UpdateAvatarViewModel.Action.HandleSectionClicked(position, index))
}
