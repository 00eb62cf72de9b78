/*
 * Suspend lambda over a BlockLayoutState that completes at once with Unit; it keeps the state but
 * never acts on it.
 */
package app.layout.effects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IgnoreLayoutState extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public IgnoreLayoutState(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is always built with arity 2, whatever arity this instance was given.
        IgnoreLayoutState ignoreLayoutStateVar = new IgnoreLayoutState(2, continuation);
        ignoreLayoutStateVar.state = obj;
        return ignoreLayoutStateVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Discarding invokeSuspend's result is sound only because that method never returns the
        // suspended marker.
        IgnoreLayoutState ignoreLayoutStateVar = (IgnoreLayoutState)create((BlockLayoutState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ignoreLayoutStateVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BlockLayoutState blockLayoutState = (BlockLayoutState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failure; otherwise the body does nothing further.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
