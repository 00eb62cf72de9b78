/*
 * Continuation for EditProfileViewModel.loadProfiles that holds the resume result and the state
 * label; resuming it calls loadProfiles again with itself.
 */
package app.profile.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditProfileViewModel model;

    public ProfileContinuation(EditProfileViewModel editProfileViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = editProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, so loadProfiles can tell this
        // continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return EditProfileViewModel.loadProfiles(this.model, this);
    }
}
