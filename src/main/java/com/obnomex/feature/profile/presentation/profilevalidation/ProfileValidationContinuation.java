/*
 * Holds the suspension state of ProfileValidationViewModel.submitProfile: its param, the last
 * resume result and the resume label. invokeSuspend stores the result and calls submitProfile
 * again with this object.
 */
package com.obnomex.feature.profile.presentation.profilevalidation;

import com.obnomex.feature.profile.domain.edit.usecase.AddProfileUseCase;

public final class ProfileValidationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddProfileUseCase.Param param;
    public Object result;
    public int label;
    public final ProfileValidationViewModel this$0;

    public ProfileValidationContinuation(ProfileValidationViewModel profileValidationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = profileValidationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        // The null param relies on submitProfile reading its saved values back from this
        // continuation.
        return ProfileValidationViewModel.submitProfile(this.this$0, null, this);
    }
}
