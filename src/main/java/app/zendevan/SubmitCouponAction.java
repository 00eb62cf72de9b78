/*
 * Suspend lambda that pushes a submitted coupon string into the view model's codeState. create
 * makes a fresh instance holding the coupon, and invoke runs its body at once and always reports
 * Unit.
 */
package app.zendevan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionViewModel;

public final class SubmitCouponAction  extends SuspendLambda implements Function2 {
    public final MiroTraSubmissionViewModel viewModel;
    public Object coupon;
    public SubmitCouponAction(Continuation completion,
                              MiroTraSubmissionViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object coupon, Continuation completion) {
        SubmitCouponAction action = new SubmitCouponAction(completion, viewModel);
        action.coupon = coupon;
        return action;
    }

   @Override
   public final Object invoke(Object coupon, Object completion){
       // The coupon argument must be a String. Any other type throws ClassCastException before
       // anything is emitted.
       SubmitCouponAction action = (SubmitCouponAction) create((String) coupon,
               (Continuation) completion);
       Unit unit = Unit.INSTANCE;
       // The body's own return value is discarded, and Unit is returned directly.
       action.invokeSuspend(unit);
       return unit;
   }

    @Override
    public final Object invokeSuspend(Object result){
        // Reads the coupon stored by create. It is null only on an instance that did not come from
        // create.
        String coupon = (String) this.coupon;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The coupon is emitted directly from this body, with no suspension point in between.
        viewModel.codeState.emit(coupon);
        return Unit.INSTANCE;
    }
}
