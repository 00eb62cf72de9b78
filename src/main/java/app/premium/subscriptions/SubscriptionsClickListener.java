/*
 * Handles clicks in TvSubscriptionsFragment. It first reports the click through the view model's
 * tagging plan, then passes a new Event2 wrapping the single SubscriptionsViewModelEvent instance
 * to the view model's mutableEvents. Case 0 and the default do the same work, so every action code
 * gives the same result.
 */
package app.premium.subscriptions;

import android.view.View;

import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel;
import com.obnomex.feature.premium.presentation.subscription.settings.presentation.TvSubscriptionsFragment;

import app.lifecycle.Event2;

/* Click listener for TvSubscriptionsFragment: reports the click and emits a view model event. */
public final class SubscriptionsClickListener implements View.OnClickListener {
    public final int action; public final TvSubscriptionsFragment fragment;
    /**
     * Mind the argument order: the fragment comes first, then the action code.
     */
    public SubscriptionsClickListener(TvSubscriptionsFragment fragment, int i) { this.action = i; this.fragment = fragment; }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: { int i = TvSubscriptionsFragment.DEFAULT_FLAGS;
                // Each click wraps the event in a new Event2 object.
                SubscriptionsViewModel model = fragment.getViewModel(); model.taggingPlan.reportClick(); model.mutableEvents.l(new Event2(com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModelEvent.INSTANCE));
                break; }
            default: { int i = TvSubscriptionsFragment.DEFAULT_FLAGS;
                SubscriptionsViewModel model = fragment.getViewModel(); model.taggingPlan.reportClick(); model.mutableEvents.l(new Event2(com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModelEvent.INSTANCE));
                break; }
        }
    }
}
