/*
 * Maps each Content emitted by the loading and selection blocks to the next screen state.
 * ErrorContent becomes ErrorState, UpdateContent becomes a fresh Loaded state, and SelectSection
 * keeps the loaded lists while replacing the displayed avatars with those of the chosen section.
 */
package com.obnomex.feature.profile.presentation.updateavatar

internal fun UpdateAvatarViewModel.reduce(
    state: UpdateAvatarViewModel.State,
    content: UpdateAvatarViewModel.Content
): UpdateAvatarViewModel.State {
    return when (content) {
        is ErrorContent -> {
            ErrorState
        }
        is UpdateAvatarViewModel.Content.UpdateContent -> {
            UpdateAvatarViewModel.State.Loaded(
                listAvatarsBySection = content.listAvatarsBySection,
                sections = content.sections,
                avatars = content.avatars
            )
        }
        is UpdateAvatarViewModel.Content.SelectSection -> {
            // SelectSection requires the current state to be Loaded; any other state makes this
            // cast throw ClassCastException.
            val loadedState = state as UpdateAvatarViewModel.State.Loaded
            // With sections [A, B] and listIndex 1, B's avatars become the shown list, and both
            // indices from the content are stored with it.
            UpdateAvatarViewModel.State.Loaded(
                loadedState.listAvatarsBySection,
                loadedState.sections,
                loadedState.listAvatarsBySection?.get(content.listIndex)?.avatars,
                content.listOldIndex,
                content.listIndex
            )
        }
    }
}
