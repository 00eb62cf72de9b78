/*
 * Click listener for the edit profile fragment, with mode choosing the action. Mode 0 reads the
 * view model's saved profile type and current profile, then sends an UpdateAvatar event built from
 * that type and the profile's avatar. Any other mode triggers back navigation through the host
 * activity's back-press dispatcher.
 */
package app.profile.edit;

import android.view.View;

import com.obnomex.feature.profile.domain.model.Profile;
import com.obnomex.feature.profile.domain.model.ProfileType;
import com.obnomex.feature.profile.presentation.edit.EditProfileEvent;
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment;
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfileFragment fragment;

    public ProfileClickListener(EditProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = EditProfileFragment.CLASS_INIT;
                EditProfileViewModel viewModel = this.fragment.getViewModel();
                ProfileType profileType = viewModel.getSavedData().getType();
                Profile profile = viewModel.getProfile();
                // A null profile still sends the event, just with a null avatar.
                viewModel.onEvent(new EditProfileEvent.UpdateAvatar(profileType, profile != null ? profile.getAvatar() : null));
                return;
            default:
                int i2 = EditProfileFragment.CLASS_INIT;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity at click time.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
