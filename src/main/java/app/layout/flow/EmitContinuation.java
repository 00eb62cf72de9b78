/*
 * Keeps the resume state of a suspended ProfileMappingCollector.emit call. On resumption it
 * records the result, marks label and re-enters emit with a null value and itself, so emit can
 * read the saved label and result.
 */
package app.layout.flow;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProfileMappingCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(ProfileMappingCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend call
        this.label = this.label | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
