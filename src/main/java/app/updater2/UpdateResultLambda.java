/*
 * Suspend lambda over an UpdateResult. The create method makes a fresh instance of arity 2 that
 * holds the argument in label, and invoke runs that instance's body at once. The body reads the
 * stored result, rethrows if the resumed value is a failure, and finishes with Unit without
 * suspending.
 */
package app.updater2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obnomex.feature.updater.UpdateResult;

public final class UpdateResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object label;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateResultLambda updateResultLambda = new UpdateResultLambda(2, completion);
        updateResultLambda.label = value;
        return updateResultLambda;
    }

    @Override // function.Function2
    public final Object invoke(Object value, Object completion) {
        // Each call builds a new instance, so repeated calls share no state. The cast throws
        // ClassCastException for an argument that is not an UpdateResult.
        UpdateResultLambda updateResultLambda = (UpdateResultLambda) create((UpdateResult) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned. This holds because the body
        // never returns the suspension marker.
        updateResultLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        UpdateResult update = (UpdateResult) this.label;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed Result value. Otherwise it returns normally.
        ResultKt.throwOnFailure(value);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Unit.INSTANCE;
    }

    public UpdateResultLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
