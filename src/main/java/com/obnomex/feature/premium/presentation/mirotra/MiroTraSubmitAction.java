package com.obnomex.feature.premium.presentation.mirotra;

import Ss.M_2;

import gt.n_2;

/**
 * Two-argument suspend lambda that pushes each ContentState into the view model's submit state.
 */
public final class MiroTraSubmitAction extends Ys.j_2 implements n_2 {
    public Object submission;
    public final MiroTraSubmissionViewModel this$0;

    public MiroTraSubmitAction(Ws.d_2 continuation2, MiroTraSubmissionViewModel miroTraSubmissionViewModel) {
        super(2, continuation2);
        this.this$0 = miroTraSubmissionViewModel;
    }

    @Override
    public final Ws.d_2 create(Object obj, Ws.d_2 continuation2) {
        // Each call builds a fresh instance, so a captured submission is never shared between
        // invocations.
        MiroTraSubmitAction miroTraSubmitAction = new MiroTraSubmitAction(continuation2, this.this$0);
        miroTraSubmitAction.submission = obj;
        return miroTraSubmitAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ContentState or the cast throws.
        return ((MiroTraSubmitAction) create((MiroTraSubmissionViewModel.ContentState) obj, (Ws.d_2) obj2)).invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        this.this$0.submitState.k((MiroTraSubmissionViewModel.ContentState) this.submission);
        return M_2.a;
    }
}
