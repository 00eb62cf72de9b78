/*
 * Suspension state for V_2.T that keeps the transform and item list across a suspension.
 * invokeSuspend stores the resumed result, sets the label's sign bit and calls V_2.T again with
 * this object.
 */
package ad.flow;

import com.torvetia.app.sdk.V_2;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BeaconContinuation extends ContinuationImpl {

    public Function3 transform;
    public ArrayList items;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return V_2.T(null, null, null, this);
    }

    public BeaconContinuation(final Continuation completion) {
        super(completion);
    }
}
