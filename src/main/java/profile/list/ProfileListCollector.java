/*
 * Renders each ProfileListState from a flow into the fragment's views. Loading shows child 0 of
 * the ViewAnimator, success shows child 1 and hands the list to the adapter, and error shows child
 * 2 with its message. Each branch skips its view work when the fragment's viewHolder is null, so
 * states that arrive while the views are gone are dropped.
 */
package profile.list;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import android.widget.ViewAnimator;

import app.view.ViewUtilsKtKt;

import com.obnomex.feature.profile.presentation.list.ProfileListFragment;

import java.util.Collection;
import java.util.List;

public final class ProfileListCollector implements FlowCollector {
    public final ProfileListFragment fragment;

    public ProfileListCollector(ProfileListFragment profileListFragment) {
        this.fragment = profileListFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ProfileListState profileListState = (ProfileListState) value;
        if (profileListState instanceof ProfileListLoading) {
            ProfileListFragment.ViewHolder viewHolder = this.fragment.viewHolder;
            if (viewHolder != null) {
                ViewAnimator viewAnimator = viewHolder.viewAnimator;
                // Only the loading branch also checks the ViewAnimator itself for null.
                if (viewAnimator != null) {
                    viewAnimator.setDisplayedChild(0);
                }
            }
        } else if (profileListState instanceof ProfileListState.ProfileListError) {
            Throwable th = ((ProfileListState.ProfileListError) profileListState).error;
            ProfileListFragment.ViewHolder viewHolder = this.fragment.viewHolder;
            if (viewHolder != null) {
                viewHolder.viewAnimator.setDisplayedChild(2);
                // When the error is null, null is passed as the text, which is also what an error
                // without a message gives.
                ViewUtilsKtKt.setTextOrHide(viewHolder.errorView, th != null ? th.getMessage() : null);
            }
        } else {
            // Any state other than the three handled types fails loudly instead of being ignored.
            if (!(profileListState instanceof ProfileListState.ProfileListSuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            List list = (List) ((ProfileListState.ProfileListSuccess) profileListState).data;
            ProfileListFragment.ViewHolder viewHolder = this.fragment.viewHolder;
            if (viewHolder != null) {
                viewHolder.viewAnimator.setDisplayedChild(1);
                viewHolder.adapter.setItems(list, null);
            }
        }
        return Unit.INSTANCE;
    }
}
