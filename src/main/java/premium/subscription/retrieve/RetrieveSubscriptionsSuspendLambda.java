/*
 * When invoked with a throwable and a continuation, runs a fresh copy of itself that applies
 * StateUpdateLambda(12) to the RetrieveSubscriptionsDialogViewModel through updateState. create
 * binds each copy to the same view model, and invokeSuspend finishes without suspending, so invoke
 * returns Unit once the state update is done.
 */
package premium.subscription.retrieve;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.state.StateUpdateLambda;

import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel;

import kotlin.jvm.functions.Function2;

public final class RetrieveSubscriptionsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ RetrieveSubscriptionsDialogViewModel this$0;

    public RetrieveSubscriptionsSuspendLambda(RetrieveSubscriptionsDialogViewModel retrieveSubscriptionsDialogViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = retrieveSubscriptionsDialogViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetrieveSubscriptionsSuspendLambda(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Throwable, but create ignores it, so only its type
        // matters: a non-Throwable value throws ClassCastException, while null passes.
        RetrieveSubscriptionsSuspendLambda retrieveSubscriptionsSuspendLambda = (RetrieveSubscriptionsSuspendLambda) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        retrieveSubscriptionsSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the resumed value is a failed Result; invoke passes Unit, so on that
        // path the update always runs.
        kotlin.ResultKt.throwOnFailure(obj);
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(12);
        this.this$0.updateState(stateUpdateLambda);
        return Unit.INSTANCE;
    }
}
