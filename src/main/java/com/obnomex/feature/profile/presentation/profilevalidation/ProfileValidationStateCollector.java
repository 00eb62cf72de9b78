/*
 * Renders each ProfileValidationViewModel state from a flow onto the fragment's cover view. A
 * Loaded state sets the avatar image from the profile's avatar key, clears the caption and shows
 * the profile name as the title. Empty changes nothing, and any other state throws
 * NoWhenBranchMatchedException. emit returns Unit without suspending.
 */
package com.obnomex.feature.profile.presentation.profilevalidation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.image5.ImageLocator;
import app.image5.ImageUrisKt;

import com.obnomex.feature.profile.domain.model.Avatar;
import com.obnomex.tornado.molecule.AvatarView;
import com.obnomex.tornado.tv.molecule.CoverView;

import kotlin.NoWhenBranchMatchedException;

public final class ProfileValidationStateCollector implements FlowCollector {
    public final ProfileValidationFragment fragment;

    public ProfileValidationStateCollector(ProfileValidationFragment profileValidationFragment) {
        this.fragment = profileValidationFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        ProfileValidationFragment.Bindings bindings;
        ProfileValidationViewModel.State state = (ProfileValidationViewModel.State) value;
        if (state instanceof ProfileValidationViewModel.State.Loaded) {
            bindings = this.fragment.bindings;
            // When the fragment has no bindings, the Loaded state is dropped; nothing here stores
            // it to apply later.
            if (bindings != null) {
                CoverView coverView = bindings.coverView;
                ProfileValidationViewModel.State.Loaded loaded = (ProfileValidationViewModel.State.Loaded) state;
                AvatarView avatarView = coverView.getAvatarView();
                ImageLocator.Companion companion = ImageLocator.Companion;
                Avatar avatar = loaded.getProfileData().getAvatar();
                // A profile without an avatar passes a null key to keyToUri.
                avatarView.setImageUri(ImageUrisKt.keyToUri(companion, avatar != null ? avatar.getImageExternalKey() : null));
                // Every Loaded state clears the caption, so none is left from an earlier render.
                avatarView.setCaption(null);
                coverView.setTitle(loaded.getProfileData().getName());
            }
        } else if (!(state instanceof Empty)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
