package com.obnomex.feature.profile.presentation.updateavatar

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.avatar.AvatarAdapter
import app.profile.avatar.ButtonListAdapter
import event.Event as EventWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The Kotlin form of the listed, compiled `UpdateAvatarStateCollector.java` (it reads the fragment's Kotlin members as
 * fields, and its two click lambdas are merged classes of other generations: the section click, `ComposeLambda` kind 2,
 * and the avatar click, `DispatchingCallback` kind 12).
 * Applies each view state to the fragment. Every branch does nothing to the UI while fragment.views is null.
 */
internal class UpdateAvatarStateCollector(private val fragment: UpdateAvatarFragment) :
    FlowCollector<UpdateAvatarViewModel.State> {

    override suspend fun emit(value: UpdateAvatarViewModel.State) {
        // Animator children: 0 is shown while loading, 1 for loaded content, 2 for errors.
        val views = fragment.views ?: return
        when (value) {
            UpdateAvatarViewModel.State.Loading -> views.animator.displayedChild = 0
            is UpdateAvatarViewModel.State.Loaded -> {
                val adapter = views.recyclerViewSections.adapter
                val sectionAdapter = views.horizontalGridView.adapter as AvatarAdapter?
                // The refresh path needs both adapters to exist; if either is missing, both are built again.
                if (adapter != null && sectionAdapter != null) {
                    // Either position may be null; only the ones given are redrawn.
                    value.oldPosition?.let { adapter.notifyItemChanged(it) }
                    value.newPosition?.let { adapter.notifyItemChanged(it) }
                    sectionAdapter.submitList(value.avatars)
                } else {
                    val recyclerView: RecyclerView = views.recyclerViewSections
                    views.animator.displayedChild = 1
                    // With null sections the recycler view gets a null adapter, so the next loaded state comes
                    // through this rebuild path again.
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = value.sections?.let { ButtonListAdapter(it, ::onSectionClicked) }
                    fragment.avatarAdapter = AvatarAdapter(::onAvatarClicked)
                    val gridView = views.horizontalGridView
                    // The grid uses 7 spans.
                    gridView.layoutManager = GridLayoutManager(gridView.context, 7)
                    gridView.adapter = fragment.avatarAdapter
                    fragment.avatarAdapter.submitList(value.avatars)
                    // Focus moves to the section row only when the adapters are first built, not on later refreshes.
                    recyclerView.requestFocus()
                }
            }
            ErrorState -> views.animator.displayedChild = 2
        }
    }

    /**
     * A section button: the clicked position and the shown one (the last selected, the first before any click).
     */
    private fun onSectionClicked(title: String, position: Int) {
        val model = fragment.viewModel
        val shown = (model.uiState.value as? UpdateAvatarViewModel.State.Loaded)?.newPosition ?: 0
        model.viewModelScope.launch(block = emitAvatarIndex(model, position, shown))
    }

    /**
     * An avatar of the grid: the event that the screen's event collector follows.
     */
    private fun onAvatarClicked(avatar: com.obnomex.feature.profile.domain.model.Avatar) {
        fragment.viewModel.actionEvents.value = EventWrapper(UpdateAvatarViewModel.Event.AvatarClicked(avatar))
    }
}
