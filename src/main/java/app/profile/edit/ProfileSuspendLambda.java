/*
 * Two-argument suspend lambda that sends LaunchEvent to an EditProfileViewModel. create copies the
 * lambda onto a new continuation, and invoke builds that copy from a scope and continuation and
 * runs its body once. The body never suspends, so each call completes synchronously and returns
 * Unit.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel;

public final class ProfileSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileViewModel model;

    public ProfileSuspendLambda(EditProfileViewModel editProfileViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = editProfileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileSuspendLambda(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy, so this instance's continuation is not reused
        // between calls, and a first argument that is not a CoroutineScope fails the cast.
        ProfileSuspendLambda profileSuspendLambda = (ProfileSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so onEvent is not reached after a
        // failure.
        ResultKt.throwOnFailure(obj);
        this.model.onEvent(LaunchEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
