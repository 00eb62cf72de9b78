/*
 * Suspend lambda over a BlockContent that does no work. It reads its argument, touches go.a_2.a
 * and completes with Unit without suspending.
 */
package app.layout.effects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IgnoreBlockUpdate extends SuspendLambda implements Function2 {
    public Object state;

    public IgnoreBlockUpdate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is always built with arity 2, whatever arity this instance was given.
        IgnoreBlockUpdate ignoreBlockUpdateVar = new IgnoreBlockUpdate(2, continuation);
        ignoreBlockUpdateVar.state = obj;
        return ignoreBlockUpdateVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Discarding invokeSuspend's result is sound only because that method never returns the
        // suspended marker.
        IgnoreBlockUpdate ignoreBlockUpdateVar = (IgnoreBlockUpdate)create((BlockContent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ignoreBlockUpdateVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BlockContent blockContent = (BlockContent) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failure; otherwise the body just returns Unit.
        ResultKt.throwOnFailure(obj);
        go.a_2 instance = go.a_2.a;
        return Unit.INSTANCE;
    }
}
