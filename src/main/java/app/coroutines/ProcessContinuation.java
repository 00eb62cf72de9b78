/*
 * Saves the state of PlaybackIssue.process across a suspension: the issue, image store, image
 * source, request, data, options, sink, an index, the last result and a label. Because process is
 * static, resuming passes owner explicitly as its first argument, null for the six after it, and
 * this continuation last.
 */
package app.coroutines;

import app.image3.ImageStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.image2.ImageOptions;
import app.image5.ImageRequest;

import imaging.ImageSink;
import app.image5.ImageSource;

public final class ProcessContinuation extends ContinuationImpl {
    public PlaybackIssue issue;
    public ImageStore imageStore;
    public ImageSource imageSource;
    public ImageRequest request;
    public Object data;
    public ImageOptions options;
    public ImageSink sink;
    public int index;
    public Object result;
    public int label;
    public final PlaybackIssue owner;

    public ProcessContinuation(PlaybackIssue photoPresenter, Continuation continuation) {
        super(continuation);
        this.owner = photoPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the coming call as a resumption, not a first call.
        this.label |= Integer.MIN_VALUE;
        return PlaybackIssue.process(this.owner, null, null, null, null, null, null, this);
    }
}
