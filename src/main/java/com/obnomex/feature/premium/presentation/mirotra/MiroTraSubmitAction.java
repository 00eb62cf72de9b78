/*
 * Suspend lambda that forwards a ContentState to the submission view model. invoke clones the
 * lambda through create, which stores the state in submission. It then runs invokeSuspend, which
 * hands that state to submitState.k and finishes with Unit without suspending.
 */
package com.obnomex.feature.premium.presentation.mirotra;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MiroTraSubmitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object submission;
    public final MiroTraSubmissionViewModel this$0;

    public MiroTraSubmitAction(kotlin.coroutines.Continuation continuation2, MiroTraSubmissionViewModel miroTraSubmissionViewModel) {
        super(2, continuation2);
        this.this$0 = miroTraSubmissionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // A new instance per call keeps the submission field of one invocation apart from any
        // other.
        MiroTraSubmitAction miroTraSubmitAction = new MiroTraSubmitAction(continuation2, this.this$0);
        miroTraSubmitAction.submission = obj;
        return miroTraSubmitAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MiroTraSubmitAction) create((MiroTraSubmissionViewModel.ContentState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // submission is set only by create, so on an instance that did not come from create this
        // passes null.
        this.this$0.submitState.k((MiroTraSubmissionViewModel.ContentState) this.submission);
        return Unit.INSTANCE;
    }
}
