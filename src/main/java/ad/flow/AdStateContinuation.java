/*
 * Suspension state for AdMapperKt.mapAdBreak. The ad break, ad type and flag fields carry its
 * locals across a suspension, and invokeSuspend re-enters it with null arguments so those values
 * come from here.
 */
package ad.flow;

import ad.dto.AdBreak;
import com.obnomex.feature.player.domain.ad.AdType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdStateContinuation extends ContinuationImpl {

    public AdBreak adBreak;
    public AdType adType;
    public boolean flag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdMapperKt.mapAdBreak(null, null, false, this);
    }

    public AdStateContinuation(final Continuation completion) {
        super(completion);
    }
}
