/*
 * Click handler for a ProfileValidationFragment that starts one of three
 * ProfileValidationViewModel coroutines, chosen by the mode fixed at construction. Mode 0 launches
 * ValidateLoadedProfile, 1 launches ClearValidationCollector, and any other value launches
 * CancelCoroutine. Each launch runs in the ViewModel's viewModelScope, so the work is cancelled
 * when the ViewModel is cleared, and onClick returns without waiting for it. Repeated clicks start
 * separate coroutines.
 */
package profile2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import dispatching.DefaultDispatchers;

import scheduling.CoroutineContextElement;
import kotlinx.coroutines.CoroutineDispatcher;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.obnomex.feature.profile.presentation.profilevalidation.CancelCoroutine;
import com.obnomex.feature.profile.presentation.profilevalidation.ClearValidationCollector;
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationFragment;
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel;
import com.obnomex.feature.profile.presentation.profilevalidation.ValidateLoadedProfile;
import com.obnomex.utils.coroutines.DefaultDispatcherProvider;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileValidationClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileValidationFragment fragment;

    public ProfileValidationClickListener(ProfileValidationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int requestCode;
        // The clicked view is not read; behaviour depends only on the mode and the fragment
        // captured at construction.
        int mode = this.mode;
        ProfileValidationFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    requestCode = ProfileValidationFragment.requestCode;
                    // The ViewModel is fetched from the fragment on every click.
                    ProfileValidationViewModel viewModel = fragment.getViewModel();
                    // The next line requires dispatcherProvider to be a DefaultDispatcherProvider.
                    // Any other type throws ClassCastException before anything is launched.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    ((DefaultDispatcherProvider) viewModel.dispatcherProvider).getClass();
                    CoroutineContextElement dispatcher = Dispatchers.getDefault();
                    // Mode 0 launches on DefaultDispatchers.DISPATCHER, like the other modes.
                    BuildersKt.launch$default(scope, DefaultDispatchers.DISPATCHER, null, new ValidateLoadedProfile(viewModel, null), 2, null);
                    return;
                }
            case 1:
                {
                    requestCode = ProfileValidationFragment.requestCode;
                    ProfileValidationViewModel viewModel = fragment.getViewModel();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    ((DefaultDispatcherProvider) viewModel.dispatcherProvider).getClass();
                    CoroutineContextElement dispatcher = Dispatchers.getDefault();
                    // Same sequence as mode 0, launching ClearValidationCollector instead.
                    BuildersKt.launch$default(scope, DefaultDispatchers.DISPATCHER, null, new ClearValidationCollector(viewModel, null), 2, null);
                    return;
                }
            default:
                {
                    requestCode = ProfileValidationFragment.requestCode;
                    ProfileValidationViewModel viewModel = fragment.getViewModel();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    ((DefaultDispatcherProvider) viewModel.dispatcherProvider).getClass();
                    CoroutineContextElement dispatcher = Dispatchers.getDefault();
                    // Reached for every mode other than 0 and 1.
                    BuildersKt.launch$default(scope, DefaultDispatchers.DISPATCHER, null, new CancelCoroutine(viewModel, null), 2, null);
                    return;
                }
        }
    }
}
