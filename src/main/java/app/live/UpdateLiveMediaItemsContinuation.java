/*
 * Coroutine frame for updateLiveMediaItems. On resume it stores the result, flags label, and calls
 * the use case again with itself as the continuation.
 */
package app.live;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.player.domain.live.usecase.UpdateLiveMediaItemsUseCase;

import java.util.List;

public final class UpdateLiveMediaItemsContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final UpdateLiveMediaItemsUseCase useCase;

    public UpdateLiveMediaItemsContinuation(UpdateLiveMediaItemsUseCase updateLiveMediaItemsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = updateLiveMediaItemsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume, so the callee reuses this frame rather
        // than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return useCase.updateLiveMediaItems(null, null, null, this);
    }
}
