/*
 * Continuation object for CreateQueueUseCase.createQueue. It has a playback queue slot, the
 * resumed value and a label, and it re-enters createQueue with itself on resume.
 */
package player.queue.continuation;

import com.obnomex.feature.player.domain.mediaplayer.usecase.CreateQueueUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.queue.PlaybackQueue;

public final class CreateQueueContinuation extends ContinuationImpl {
    public PlaybackQueue mediaItem;
    public Object result;
    public final CreateQueueUseCase useCase;
    public int label;

    public CreateQueueContinuation(CreateQueueUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resume, so createQueue reads its progress from this
        // label instead of the two null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.createQueue(null, null, this);
    }
}
