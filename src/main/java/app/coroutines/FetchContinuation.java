/*
 * Saves the state of PlaybackIssue.fetch while it is suspended: the issue, image source, request,
 * data, options, sink, an index, the last result and a label. owner is the PlaybackIssue whose
 * fetch is re-entered on resume, with null for the five other arguments.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.image2.ImageOptions;
import app.image5.ImageRequest;

import imaging.ImageSink;
import app.image5.ImageSource;

public final class FetchContinuation extends ContinuationImpl {
    public PlaybackIssue issue;
    public ImageSource imageSource;
    public ImageRequest request;
    public Object data;
    public ImageOptions options;
    public ImageSink sink;
    public int index;
    public Object result;
    public int label;
    public final PlaybackIssue owner;

    public FetchContinuation(PlaybackIssue photoPresenter, Continuation continuation) {
        super(continuation);
        this.owner = photoPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption under the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, null, null, this);
    }
}
