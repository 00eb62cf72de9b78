/*
 * Fetches avatar sections from the view model's use case for an Init action, then emits to the
 * collector running the block: an error signal if the result is a failure, and an UpdateContent
 * whenever a section list can be read from the result.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import androidx.lifecycle.viewModelScope
import app.profile.avatars.AvatarListSection
import app.core2.Result
import app.core2.getOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Loads the avatars for the selected profile and emits them grouped by section.
 * On failure, an error content is emitted (initActionEmitter).
 */
internal fun loadAvatars(
    viewModel: UpdateAvatarViewModel,
    selection: UpdateAvatarViewModel.Action.Init
): suspend FlowCollector<UpdateAvatarViewModel.Content>.() -> Unit = {
    val flowCollector = this
    val result = viewModel.getAvatarsUseCase.getAvatars(selection.profileType, selection.currentAvatar)
    if (result is Result.Failure) {
        // Execution does not stop here; whether UpdateContent is also emitted depends only on
        // getOrNull below yielding a non-null list.
        flowCollector.initActionEmitter()
    }
    val avatarSections = result.getOrNull()
    if (avatarSections != null) {
        // Rebuilds each section as an AvatarListSection with the same title and a new list holding
        // the same avatars.
        val listAvatarsBySection = avatarSections.map { section ->
            AvatarListSection(section.title, section.avatars.map { avatar -> avatar })
        }
        // Titles keep section order, so a title's position equals its section's index; sections A
        // with [a1, a2] and B with [b1] give titles [A, B].
        val sections = listAvatarsBySection.map { it.title }
        // The first section's avatars are shown at first, [a1, a2] in that example; first() throws
        // NoSuchElementException if the list of sections is empty.
        val avatars = listAvatarsBySection.first().avatars
        flowCollector.emit(UpdateAvatarViewModel.Content.UpdateContent(listAvatarsBySection, sections, avatars))
    }
}
