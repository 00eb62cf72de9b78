/*
 * Turns a HandleSectionClicked action into a block that emits the matching SelectSection content,
 * carrying over its position and index, to whichever flow collector runs the block.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import kotlinx.coroutines.flow.FlowCollector

internal fun emitAvatarSelection(
    selectedState: UpdateAvatarViewModel.Action.HandleSectionClicked
): suspend FlowCollector<UpdateAvatarViewModel.Content>.() -> Unit = {
    emit(UpdateAvatarViewModel.Content.SelectSection(selectedState.position, selectedState.index))
}
