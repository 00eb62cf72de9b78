/*
 * Suspend lambda that takes a Boolean and returns it unchanged as its result. invoke builds a
 * fresh instance through create, which copies the argument into enabled, and then runs
 * invokeSuspend on that new instance. Each call therefore works on its own copy, and the instance
 * invoke is called on is never modified.
 */
package premium.offer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class EnabledSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        EnabledSuspendLambda observerLambda = new EnabledSuspendLambda(2, completion);
        // Unboxing requires a non-null Boolean: any other object fails with a ClassCastException,
        // and null fails with a NullPointerException.
        observerLambda.enabled = (Boolean) obj;
        return observerLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EnabledSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returns the received flag without suspending
        boolean enabled = this.enabled;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result; with the Unit that invoke passes, it returns
        // normally.
        ResultKt.throwOnFailure(obj);
        return enabled;
    }

    public EnabledSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
