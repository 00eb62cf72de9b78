/*
 * Handles clicks on the premium confirmation screen, with one listener class serving several
 * buttons selected by classId. Each branch reads the current value of the fragment's view model
 * state and acts only when that value has the expected type. Branch 0 posts a quit navigation
 * event, branches 1 and 2 select the first or second offer of a loaded state, and the default
 * branch either posts a quit event or launches a coroutine that emits pending parameters. When the
 * state is null or of another type, the click does nothing.
 */
package app.premium6;

import kotlinx.coroutines.BuildersKt;

import flows.MutableEventLiveData;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import event.Event;

import app.premium4.PremiumQuitRequest;

import header.PremiumConfirmationParamsProvider;

import com.obnomex.feature.premium.presentation.subscription.confirmation.PendingParamsEmitter;
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel;
import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.PremiumConfirmationFragment;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, 2, or any other value for the default.
     */
    public final int classId;
    public final PremiumConfirmationFragment mFragment;

    public PremiumClickListener(PremiumConfirmationFragment premiumConfirmationFragment, int classId) {

        this.classId = classId;
        this.mFragment = premiumConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumConfirmationFragment fragment = this.mFragment;
        switch (classId) {
            case 0: {
                int stable = PremiumConfirmationFragment.stable;

                final PremiumConfirmationViewModel viewModel = fragment.getViewModel();

                final Object stateLiveDataValue = viewModel.stateLiveData.getValue();

                // Any state implementing the params provider qualifies here, not just one concrete
                // state class.
                PremiumConfirmationParamsProvider param = null;
                if (stateLiveDataValue instanceof PremiumConfirmationParamsProvider) {
                    param = (PremiumConfirmationParamsProvider) stateLiveDataValue;
                }

                if (param != null) {
                    // Passes true as the second flag of the quit request, where the default branch
                    // passes false, along with the offer from the state's params.
                    viewModel.eventLiveData.post(new Event(new PremiumConfirmationViewModel.NavigationEvent.QuitRequested(
                            new PremiumQuitRequest(false, true, param.getParams().offer))));
                }

                return;
            }
            case 1: {
                int stable = PremiumConfirmationFragment.stable;

                final PremiumConfirmationViewModel viewModel2 = fragment.getViewModel();

                final Object stateLiveDataValue2 = viewModel2.stateLiveData.getValue();

                PremiumConfirmationViewModel.State.Loaded param2Temp = null;
                if (stateLiveDataValue2 instanceof PremiumConfirmationViewModel.State.Loaded) {
                    param2Temp = (PremiumConfirmationViewModel.State.Loaded) stateLiveDataValue2;
                }

                if (param2Temp != null) {
                    // Selects by the id of the loaded state's first offer and passes the same
                    // state along.
                    viewModel2.selectOffer(param2Temp.firstOffer.id, param2Temp);
                }

                return;
            }
            case 2: {
                int stable = PremiumConfirmationFragment.stable;

                final PremiumConfirmationViewModel viewModel3 = fragment.getViewModel();

                final Object stateLiveDataValue3 = viewModel3.stateLiveData.getValue();

                PremiumConfirmationViewModel.State.Loaded param4Temp = null;
                if (stateLiveDataValue3 instanceof PremiumConfirmationViewModel.State.Loaded) {
                    param4Temp = (PremiumConfirmationViewModel.State.Loaded) stateLiveDataValue3;
                }

                if (param4Temp != null) {
                    // Same as branch 1, but with the second offer's id.
                    viewModel3.selectOffer(param4Temp.secondOffer.id, param4Temp);
                }

                return;
            }
            default: {
                int stable = PremiumConfirmationFragment.stable;

                final PremiumConfirmationViewModel viewModel = fragment.getViewModel();

                // Kept in a local because the pending branch below reads its value a second time.
                final MutableEventLiveData stateLiveData = viewModel.stateLiveData;
                final Object stateLiveDataValue = stateLiveData.getValue();

                PremiumConfirmationParamsProvider param;
                if (stateLiveDataValue instanceof PremiumConfirmationParamsProvider) {
                    param = (PremiumConfirmationParamsProvider) stateLiveDataValue;
                } else {
                    param = null;
                }

                if (param != null) {
                    // A pending state that has not finished asks to quit; any other state is handled asynchronously.
                    if (param instanceof PremiumConfirmationViewModel.State.Pending
                            && !((PremiumConfirmationViewModel.State.Pending) param).isFinished) {
                        // Reads the state again and repeats the type check before building the
                        // quit request from it.
                        final Object liveDataValue = stateLiveData.getValue();

                        PremiumConfirmationParamsProvider state = null;
                        if (liveDataValue instanceof PremiumConfirmationParamsProvider) {
                            state = (PremiumConfirmationParamsProvider) liveDataValue;
                        }

                        if (state != null) {
                            viewModel.eventLiveData.post(new Event(new PremiumConfirmationViewModel.NavigationEvent.QuitRequested(
                                    new PremiumQuitRequest(false, false, state.getParams().offer))));
                        }
                    } else {
                        // Starts PendingParamsEmitter in the view model's scope with the default
                        // context and start mode, so the work is cancelled when the view model is
                        // cleared.
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new PendingParamsEmitter(viewModel, param, null), 3, null);
                    }
                }

                return;
            }
        }
    }
}
