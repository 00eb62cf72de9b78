/*
 * Holds the suspended state of GetAvatarsUseCase.getAvatars between resumptions: a saved
 * ProfileType and Avatar, the resume result and a label. On resume it stores the result, sets the
 * label's sign bit and calls getAvatars again with null arguments and itself, so the saved values
 * come from this object.
 */
package profile;

import com.obnomex.feature.profile.domain.model.Avatar;
import com.obnomex.feature.profile.domain.model.ProfileType;
import com.obnomex.feature.profile.domain.updateavatar.usecase.GetAvatarsUseCase;

public final class AvatarUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ProfileType L$0;
    public Avatar L$1;
    public Object result;
    public int label;
    public final GetAvatarsUseCase this$0;

    public AvatarUpdateContinuation(GetAvatarsUseCase getAvatarsUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getAvatarsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAvatars(null, null, this);
    }
}
