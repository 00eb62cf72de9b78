/*
 * Turns each UpdateAvatarViewModel.Action into a flow of further work for the model. invoke builds
 * a fresh handler through create, which stores the action and keeps the same model, and then runs
 * invokeSuspend at once with Unit. invokeSuspend picks the flow by the action's type: Init gets a
 * flow driven by LoadAvatarsSuspendLambda with the model and the action, and HandleSectionClicked
 * gets one driven by EmitAvatarSelectionSuspendLambda with only the action. Neither branch
 * suspends, so the returned flow is the whole result.
 */
package com.obnomex.feature.profile.presentation.updateavatar;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

public final class UpdateAvatarActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object action;
    public final UpdateAvatarViewModel model;

    public UpdateAvatarActionHandler(UpdateAvatarViewModel updateAvatarViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        model = updateAvatarViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object action, kotlin.coroutines.Continuation completion) {
        // A new instance per call keeps each action in its own handler, while the model is shared
        // by all of them.
        UpdateAvatarActionHandler handler = new UpdateAvatarActionHandler(model, completion);
        handler.action = action;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateAvatarActionHandler) create((UpdateAvatarViewModel.Action) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpdateAvatarViewModel.Action action = (UpdateAvatarViewModel.Action) this.action;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any action is looked at.
        kotlin.ResultKt.throwOnFailure(result);
        UpdateAvatarViewModel updateAvatarViewModel = model;
        updateAvatarViewModel.getClass();
        if (action instanceof UpdateAvatarViewModel.Action.Init) {
            UpdateAvatarViewModel.Action.Init action3 = (UpdateAvatarViewModel.Action.Init) action;
            return FlowKt.flow(new LoadAvatarsSuspendLambda(updateAvatarViewModel, action3, null));
        } else if (action instanceof UpdateAvatarViewModel.Action.HandleSectionClicked) {
            UpdateAvatarViewModel.Action.HandleSectionClicked action4 = (UpdateAvatarViewModel.Action.HandleSectionClicked) action;
            return FlowKt.flow(new EmitAvatarSelectionSuspendLambda(action4, null));
        } else {
            // Reached for any action that is neither Init nor HandleSectionClicked.
            throw new NoWhenBranchMatchedException();
        }
    }
}
