/*
 * Continuation object for AddReplayQueueItemUseCase.addQueueItem. It has slots for an ads
 * provider, a playback queue, media content and a fallback handler, which addQueueItem can hold
 * across a suspension, along with the resumed value and label. Resuming calls addQueueItem again
 * with six nulls and this object.
 */
package player.queue.continuation;

import com.obnomex.feature.player.domain.mediaplayer.usecase.AddReplayQueueItemUseCase;

import ads.engine.QueueAdsProvider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.tag.MediaContent;
import app.npaw.media3.NpawFallbackHandler;
import app.queue.PlaybackQueue;

public final class AddReplayQueueItemContinuation extends ContinuationImpl {
    public QueueAdsProvider drmInfo;
    public PlaybackQueue mediaItem;
    public Object result;
    public final AddReplayQueueItemUseCase useCase;
    public MediaContent queueItem;
    public int label;
    public NpawFallbackHandler mediaSource;

    public AddReplayQueueItemContinuation(AddReplayQueueItemUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so addQueueItem reuses this object's label and fields.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.addQueueItem(null, null, null, null, null, null, this);
    }
}
