/*
 * Implements several three-argument suspend lambdas in one class, and the int variant picks which
 * body runs. invoke casts its three arguments to the types that variant expects. It then builds a
 * fresh instance with the same variant and the caller's continuation, and runs invokeSuspend on it
 * at once with Unit as the incoming result. invokeSuspend rethrows any failure passed in and
 * otherwise returns Unit, so no variant ever suspends.
 */
package analytics;

import gestures.GestureScope;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;


public final class AnalyticsSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the body in both invoke and invokeSuspend. Values 0 to 6 have their own case, and
     * any other value falls to the default case, which invoke turns into 7 on the instance it
     * builds.
     */
    public final int variant;

    /**
     * When invoke builds an instance the arity is always 3, matching Function3.
     */
    public AnalyticsSuspendLambda(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts its arguments first, so passing the wrong types for a variant throws
        // ClassCastException here. The first argument is a FlowCollector in variants 0, 4, 6 and
        // default, a CoroutineScope in 1 and 2, and a GestureScope in 3 and 5.
        switch (variant) {
            case 0: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 0);
                // The value returned by invokeSuspend is dropped and Unit is returned instead.
                // This holds up only because invokeSuspend never returns COROUTINE_SUSPENDED for
                // any variant.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                // Offset keeps both coordinates packed into one long, which is read straight from
                // its field.
                long packedValue = ((Offset) obj2).packedValue;
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 1);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                // Any Number is accepted as the second argument and is narrowed to float.
                float floatValue = ((Number) obj2).floatValue();
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 2);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                GestureScope gestureScope = (GestureScope) obj;
                long packedValue = ((Offset) obj2).packedValue;
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 3);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 4);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                GestureScope gestureScope = (GestureScope) obj;
                long packedValue = ((Offset) obj2).packedValue;
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 5);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 6);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                // An unrecognised variant, such as 9, builds its new instance with variant 7,
                // which still reaches the default branch of invokeSuspend.
                AnalyticsSuspendLambda lambda = new AnalyticsSuspendLambda(3, continuation, 7);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first calls throwOnFailure, so a failed Result delivered on resumption is
        // rethrown rather than treated as success.
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                // Reading Dispatchers.INSTANCE forces that object's class to initialise before
                // Unit is returned.
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
