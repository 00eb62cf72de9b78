/*
 * Keeps the locals of BasePlayer.emit across a suspension: an outcome, image request, options,
 * sink, an item list with index and count, the last result and a label. On resume it calls emit
 * with null for every argument except this continuation, so only this object carries values into
 * the call.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


import app.image2.ImageOptions;
import app.image5.ImageRequest;

import imaging.ImageSink;

import java.util.List;

public final class EmitContinuation extends ContinuationImpl {
    public PlaybackIssue.Result outcome;
    public ImageRequest request;
    public ImageOptions options;
    public ImageSink sink;
    public List items;
    public int index;
    public int count;
    public Object result;
    public int label;

    public EmitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BasePlayer.emit(null, null, null, null, this);
    }
}
