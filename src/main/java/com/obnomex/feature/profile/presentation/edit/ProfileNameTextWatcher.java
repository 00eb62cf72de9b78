/*
 * Keeps the profile edit view model in step with the name field as the user types. Each text
 * change marks pending changes and replaces the current profile data with a copy carrying the new
 * name. It then sets validity from that name and pushes the state. The before and after callbacks
 * do nothing.
 */
package com.obnomex.feature.profile.presentation.edit;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;

import com.obnomex.feature.profile.presentation.edit.models.ProfileData;

public final class ProfileNameTextWatcher implements TextWatcher {
    public final EditProfileFragment fragment;

    public ProfileNameTextWatcher(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditProfileFragment fragment = this.fragment;
        EditProfileFragment.Views bindings = fragment.getViews();
        // Without view bindings the change is ignored and the view model is left untouched.
        if (bindings != null) {
            EditProfileViewModel viewModel = fragment.getViewModel();
            // The name is read back from the edit text, not from charSequence.
            String name = bindings.getNameEditText().getText().toString();
            // Set on every change, even one that restores the original name.
            viewModel.setHasPendingChanges(true);
            // Copies the current profile data with only the name replaced.
            ProfileData data = viewModel.getCurrentData();
            ProfileData profileData = data.copy(data.getId(), data.getType(), name == null ? "" : name, data.getBirthdate(), data.getGender(), data.getAvatar(), data.getExtraData(), data.getProfileSelectionMode());
            viewModel.setCurrentData(profileData);
            // Blank means empty or whitespace only: "  " is invalid, " a" is valid.
            viewModel.setValid(!StringsKt.isBlank(profileData.getName()));
            // Pushed last, so the state it publishes already has the new name and validity.
            viewModel.pushState();
        }
    }
}
