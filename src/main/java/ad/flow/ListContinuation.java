/*
 * Suspension state for AdMapperKt.resolveAds that keeps two lists, a destination, the current
 * element, an iterator and loop counters across suspensions. invokeSuspend saves the result, sets
 * label's high bit to mark a resume, and re-enters resolveAds with null and false arguments, so
 * the values come from these fields.
 */
package ad.flow;

import kotlin.jvm.functions.Function3;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

    public List items;
    public Function3 transform;
    public List firstList;
    public List secondList;
    public Collection destination;
    public Object current;
    public Iterator iterator;
    public boolean flag;
    public int index;
    public int size;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdMapperKt.resolveAds(null, null, null, false, this);
    }

    public ListContinuation(final Continuation completion) {
        super(completion);
    }
}
