/*
 * A two-argument suspend lambda run in a CoroutineScope that returns, without suspending, a value
 * read through FirebaseApp. invoke uses create to make a fresh instance bound to the given
 * continuation and runs its body immediately.
 */
package analytics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import com.google.firebase.FirebaseApp;

public final class FirebaseInstanceIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is not stored; only the completion is kept, and arity 2 matches
        // Function2.
        return new FirebaseInstanceIdLambda(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirebaseInstanceIdLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result on resumption is rethrown before FirebaseApp is reached.
        ResultKt.throwOnFailure(result);
        FirebaseApp app = FirebaseApp.c();
        app.a();
        return app.c.b;
    }

    public FirebaseInstanceIdLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
