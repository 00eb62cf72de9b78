/*
 * Forwards each Result from a flow to the view model by building two ProfileListResultHandler
 * callbacks, variant 0 for success and variant 1 for failure.
 */
package profile.list;

import app.core2.Result;
import app.core2.ResultKtKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import com.obnomex.feature.profile.presentation.list.ProfileListViewModel;

public final class ProfileViewModelCollector implements FlowCollector {
    public final ProfileListViewModel viewModel;

    public ProfileViewModelCollector(ProfileListViewModel profileListViewModel) {
        this.viewModel = profileListViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        ProfileListViewModel profileListViewModel = this.viewModel;
        ResultKtKt.onSuccess(result, new ProfileListResultHandler(profileListViewModel, 0));
        // Both calls are made for every result, leaving it to onSuccess and onFailure to act only
        // on their own case.
        ResultKtKt.onFailure(result, new ProfileListResultHandler(profileListViewModel, 1));
        return Unit.INSTANCE;
    }
}
