package com.obnomex.feature.profile.presentation.updateavatar;

import Ss.M_2;

import Su.D0_2;

import Ys.j_2;

import gt.n_2;

import kotlin.NoWhenBranchMatchedException;

/**
 * Turns each action into a result. Init loads avatars with the model, HandleSectionClicked passes
 * on only the click action, and any other action throws.
 */
public final class UpdateAvatarActionHandler extends j_2 implements n_2 {
    public Object action;
    public final UpdateAvatarViewModel model;

    public UpdateAvatarActionHandler(UpdateAvatarViewModel updateAvatarViewModel, Ws.d_2 continuation) {
        super(2, continuation);
        model = updateAvatarViewModel;
    }

    @Override
    public final Ws.d_2 create(Object action, Ws.d_2 completion) {
        // Each created instance carries its own action, so invocations never share one.
        UpdateAvatarActionHandler handler = new UpdateAvatarActionHandler(model, completion);
        handler.action = action;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateAvatarActionHandler) create((UpdateAvatarViewModel.Action) p1, (Ws.d_2) p2)).invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpdateAvatarViewModel.Action action = (UpdateAvatarViewModel.Action) this.action;
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(result);
        UpdateAvatarViewModel updateAvatarViewModel = model;
        updateAvatarViewModel.getClass();
        if (action instanceof UpdateAvatarViewModel.Action.Init) {
            UpdateAvatarViewModel.Action.Init action3 = (UpdateAvatarViewModel.Action.Init) action;
            // Init's payload reaches the load lambda together with the model.
            return new D0_2(new LoadAvatarsSuspendLambda(updateAvatarViewModel, action3, null));
        } else if (action instanceof UpdateAvatarViewModel.Action.HandleSectionClicked) {
            UpdateAvatarViewModel.Action.HandleSectionClicked action4 = (UpdateAvatarViewModel.Action.HandleSectionClicked) action;
            return new D0_2(new EmitAvatarSelectionSuspendLambda(action4, null));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
