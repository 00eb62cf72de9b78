/*
 * Continuation object for HandleActionUseCase.handleAction. It has slots for the layout, action,
 * media items, title, subtitle and id. The iterator and index fields let a loop inside
 * handleAction pick up at the same element after a suspension. Resuming stores the incoming value
 * and calls handleAction again with itself.
 */
package player.queue.continuation;

import com.obnomex.component.layout.domain.core.model.Action;
import com.obnomex.component.layout.domain.core.model.MediaItem;
import com.obnomex.feature.player.domain.mediaplayer.usecase.HandleActionUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.player.events2.LayoutMediaItem;
import content.metadata.Layout;
import app.queue.PlaybackQueue;

import java.util.Iterator;

public final class HandleActionContinuation extends ContinuationImpl {
    public MediaItem mediaItem2;
    public Layout action;
    public final HandleActionUseCase useCase;
    public int index;
    public LayoutMediaItem layoutItem;
    public String subtitle;
    public Iterator iterator;
    public String title;
    public Action action2;
    public Object result;
    public PlaybackQueue mediaItem;
    public int label;
    public String id;

    public HandleActionContinuation(HandleActionUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so handleAction restores its position from the label,
        // iterator and index instead of using the eight null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.handleAction(null, null, null, null, null, null, null, null, this);
    }
}
