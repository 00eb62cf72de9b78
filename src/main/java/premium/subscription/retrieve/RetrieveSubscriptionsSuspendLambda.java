package premium.subscription.retrieve;

import Ss.M_2;

import Ws.d_2;

import Ys.j_2;

import app.state.StateUpdateLambda;

import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel;

import gt.n_2;

/**
 * A two-argument suspend body that ignores both inputs and pushes one fixed StateUpdateLambda(12)
 * into the view model.
 */
public final class RetrieveSubscriptionsSuspendLambda extends j_2 implements n_2 {
    public final /* synthetic */ RetrieveSubscriptionsDialogViewModel this$0;

    public RetrieveSubscriptionsSuspendLambda(RetrieveSubscriptionsDialogViewModel retrieveSubscriptionsDialogViewModel, d_2 continuation) {
        super(2, continuation);
        this.this$0 = retrieveSubscriptionsDialogViewModel;
    }

    @Override // Ys.j_2
    public final d_2 create(Object obj, d_2 continuation) {
        return new RetrieveSubscriptionsSuspendLambda(this.this$0, continuation);
    }

    @Override // gt.n_2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Throwable, so a non-null argument of another type throws
        // ClassCastException.
        RetrieveSubscriptionsSuspendLambda retrieveSubscriptionsSuspendLambda = (RetrieveSubscriptionsSuspendLambda) create((Throwable) obj, (d_2) obj2);
        M_2 unit = M_2.a;
        // The shown invokeSuspend always returns M_2.a, so discarding its result here loses
        // nothing.
        retrieveSubscriptionsSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(12);
        this.this$0.updateState(stateUpdateLambda);
        return M_2.a;
    }
}
