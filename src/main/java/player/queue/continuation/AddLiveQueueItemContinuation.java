/*
 * Continuation object for AddLiveQueueItemUseCase.addLiveItem. Besides the resumed value and
 * label, it has fields for a playback queue, media content, a fallback handler and a replay flag
 * that addLiveItem can hold across a suspension. On resume it re-enters addLiveItem with null and
 * false arguments and itself.
 */
package player.queue.continuation;

import com.obnomex.feature.player.domain.mediaplayer.usecase.AddLiveQueueItemUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.tag.MediaContent;
import app.npaw.media3.NpawFallbackHandler;
import app.queue.PlaybackQueue;

public final class AddLiveQueueItemContinuation extends ContinuationImpl {
    public PlaybackQueue mediaItem;
    public MediaContent queueItem;
    public int label;
    public NpawFallbackHandler mediaSource;
    public Object result;
    public final AddLiveQueueItemUseCase useCase;
    public boolean isReplay;

    public AddLiveQueueItemContinuation(AddLiveQueueItemUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags the label as a resume, so addLiveItem continues from its saved state
        // and not from the arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.addLiveItem(null, null, null, null, null, null, false, this);
    }
}
