/*
 * Suspend lambda that publishes a confirmation State into the view model's mutableState. invoke
 * clones the lambda through create, which stores the argument in state. It then runs
 * invokeSuspend, which sets that value and returns Unit without suspending.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PremiumConfirmationSubmitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PremiumConfirmationViewModel this$0;

    public PremiumConfirmationSubmitAction(PremiumConfirmationViewModel premiumConfirmationViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = premiumConfirmationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Copying into a new instance keeps each invocation's state separate, even when the lambda
        // is invoked again before an earlier run finishes.
        PremiumConfirmationSubmitAction premiumConfirmationSubmitAction = new PremiumConfirmationSubmitAction(this.this$0, continuation2);
        premiumConfirmationSubmitAction.state = obj;
        return premiumConfirmationSubmitAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumConfirmationSubmitAction) create((PremiumConfirmationViewModel.State) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // state is read before throwOnFailure, but only used after it, so a failed resume never
        // publishes.
        PremiumConfirmationViewModel.State state = (PremiumConfirmationViewModel.State) this.state;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The view model's state becomes exactly the value passed to invoke, with no
        // transformation.
        this.this$0.mutableState.setValue(state);
        return Unit.INSTANCE;
    }
}
