/*
 * Continuation object for FillLayoutMediaPlayerItemQueueUseCase.fillQueue. Its fields for the
 * title, subtitle, id, layout item and both media item types let fillQueue hold these values
 * across a suspension. Resuming stores the incoming value and calls fillQueue again with itself.
 */
package player.queue.continuation;

import com.obnomex.component.layout.domain.core.model.MediaItem;
import com.obnomex.feature.player.domain.mediaplayer.usecase.FillLayoutMediaPlayerItemQueueUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.player.events2.LayoutMediaItem;
import app.queue.PlaybackQueue;

public final class FillLayoutMediaPlayerItemQueueContinuation extends ContinuationImpl {
    public String title;
    public MediaItem mediaItem2;
    public String subtitle;
    public LayoutMediaItem layoutItem;
    public PlaybackQueue mediaItem;
    public int label;
    public String id;
    public Object result;
    public final FillLayoutMediaPlayerItemQueueUseCase useCase;

    public FillLayoutMediaPlayerItemQueueContinuation(FillLayoutMediaPlayerItemQueueUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, so fillQueue continues from this label and these fields,
        // not from the three null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fillQueue(null, null, null, this);
    }
}
