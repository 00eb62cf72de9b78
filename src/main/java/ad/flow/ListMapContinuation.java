/*
 * Suspension state for AdMapperKt.mapAdItems: the wrapper ad, transform, input items and the
 * partly built mapped list live here between suspensions. invokeSuspend stores the result, sets
 * label's sign bit, and calls mapAdItems again with null arguments and this object.
 */
package ad.flow;

import ad.dto.WrapperAd;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListMapContinuation extends ContinuationImpl {

    public WrapperAd wrapperAd;
    public Function3 transform;
    public List items;
    public ArrayList mapped;
    public boolean flag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdMapperKt.mapAdItems(null, null, null, null, false, this);
    }

    public ListMapContinuation(final Continuation completion) {
        super(completion);
    }
}
