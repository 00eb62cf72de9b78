/*
 * Renders each emitted UpdateAvatarViewModel.State on the fragment's views. The ViewAnimator
 * switches among three children: 0 for loading, 1 for loaded content and 2 for error. A loaded
 * state either refreshes the existing section adapter and avatar adapter, or builds and attaches
 * both, storing the avatar adapter on the fragment so later emissions can reuse it. Every branch
 * skips its work while fragment.views is null, and emit returns Unit without suspending unless it
 * throws.
 */
package com.obnomex.feature.profile.presentation.updateavatar;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import app.profile.avatar.AvatarAdapter;
import app.profile.avatar.ButtonListAdapter;

import app.dispatch.DispatchingCallback;

import ui.compose.ComposeLambda;

import android.widget.ViewAnimator;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UpdateAvatarStateCollector implements FlowCollector {
    public final UpdateAvatarFragment fragment;

    public UpdateAvatarStateCollector(UpdateAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        UpdateAvatarViewModel.State viewState = (UpdateAvatarViewModel.State) obj;
        boolean z = viewState instanceof LoadingState;
        UpdateAvatarFragment fragment = this.fragment;
        if (z) {
            UpdateAvatarFragment.Views views = fragment.views;
            // A null views drops this state, so a state emitted while no views are bound changes
            // nothing.
            if (views != null) {
                views.animator.setDisplayedChild(0);
            }
        } else if (viewState instanceof UpdateAvatarViewModel.State.LoadedState) {
            UpdateAvatarFragment.Views views2 = fragment.views;
            if (views2 != null) {
                UpdateAvatarViewModel.State.LoadedState loadedState = (UpdateAvatarViewModel.State.LoadedState) viewState;
                RecyclerView.Adapter adapter = views2.recyclerViewSections.getAdapter();
                // The refresh path needs both adapters to exist and be attached to the current
                // views; otherwise both are built again and replaced.
                if (adapter != null && fragment.avatarAdapter != null && views2.recyclerViewSections.getAdapter() == adapter) {
                    // Adapters already exist: refresh the changed items and submit the new list
                    views2.animator.setDisplayedChild(1);
                    // Both positions index the section list; with oldPosition 1 and newPosition 3,
                    // items 1 and 3 rebind, and a null position is skipped.
                    Number number = loadedState.oldPosition;
                    Number number2 = loadedState.newPosition;
                    if (number != null) {
                        adapter.notifyItemChanged(number.intValue());
                    }
                    if (number2 != null) {
                        adapter.notifyItemChanged(number2.intValue());
                    }
                    List avatars = loadedState.avatars;
                    ListAdapter listAdapter = fragment.avatarAdapter;
                    if (listAdapter != null) {
                        // submitList hands the new avatar list to the ListAdapter, which works out
                        // the differences from its current list itself.
                        listAdapter.submitList(avatars, null);
                    }
                } else {
                    ViewAnimator viewAnimator = views2.animator;
                    RecyclerView recyclerView = views2.recyclerViewSections;
                    viewAnimator.setDisplayedChild(1);
                    List sections = loadedState.sections;
                    // When sections is null the section list gets no adapter, yet the avatar grid
                    // below is still built and filled.
                    adapter = sections != null ? new ButtonListAdapter(sections, new ComposeLambda(fragment, 2)) : null;
                    // Orientation 0 is horizontal and false keeps the normal order, so sections
                    // lay out in one scrolling row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    recyclerView.setAdapter(adapter);
                    // This replaces any earlier avatar adapter on the fragment, and the refresh
                    // branch reads this field on later emissions.
                    fragment.avatarAdapter = new AvatarAdapter(new DispatchingCallback(fragment, 12));
                    HorizontalGridView horizontalGridView = views2.horizontalGridView;
                    // A span count of 7 with the default orientation puts seven avatars in a row,
                    // so 15 avatars fill rows of 7, 7 and 1.
                    horizontalGridView.setLayoutManager(new GridLayoutManager(horizontalGridView.getContext(), 7));
                    horizontalGridView.setAdapter(fragment.avatarAdapter);
                    ListAdapter listAdapter2 = fragment.avatarAdapter;
                    if (listAdapter2 != null) {
                        List avatars2 = loadedState.avatars;
                        listAdapter2.submitList(avatars2, null);
                    }
                    // Focus goes to the section list only after both lists have been given their
                    // data.
                    recyclerView.requestFocus();
                }
            }
        } else {
            if (!(viewState instanceof ErrorState)) {
                // Any state other than loading, loaded or error ends here with an exception.
                throw new NoWhenBranchMatchedException();
            }
            UpdateAvatarFragment.Views views3 = fragment.views;
            if (views3 != null) {
                views3.animator.setDisplayedChild(2);
            }
        }
        return Unit.INSTANCE;
    }
}
