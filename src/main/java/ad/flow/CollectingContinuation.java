/*
 * Suspension state for AdMapperKt.mapAdBreaks that holds a loop in progress: source, iterator,
 * destination and the index, size and count counters all survive each suspension. invokeSuspend
 * saves the result, marks label as resumed and re-enters mapAdBreaks with null arguments.
 */
package ad.flow;

import kotlin.jvm.functions.Function3;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectingContinuation extends ContinuationImpl {

    public Function3 transform;
    public Collection source;
    public Iterator iterator;
    public Collection destination;
    public int index;
    public int size;
    public int count;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdMapperKt.mapAdBreaks(null, null, this);
    }

    public CollectingContinuation(final Continuation completion) {
        super(completion);
    }
}
