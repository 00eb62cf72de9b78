/*
 * Coroutine block that clears the current profile from editable preferences. invoke calls create,
 * which builds a fresh instance and binds the EditablePreferences argument to sink, then runs
 * invokeSuspend on that instance; that step removes the profile uid key and then the current
 * section key, and returns Unit without ever suspending.
 */
package com.obnomex.component.layout.data.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import preferences.EditablePreferences;

/**
 * Removes the stored profile uid and current section.
 */
public final class CurrentProfileCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Preferences being edited; only create sets it, so an instance built directly by the
     * constructor has it null when invokeSuspend reads it.
     */
    public Object sink;

    public CurrentProfileCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentProfileCollector) create((EditablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CurrentProfileCollector currentProfileCollector = new CurrentProfileCollector(2, continuation);
        currentProfileCollector.sink = obj;
        return currentProfileCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
    	EditablePreferences sink = (EditablePreferences) this.sink;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before either key is removed.
        ResultKt.throwOnFailure(result);
        CurrentProfileDataSource.Companion.getClass();
        sink.remove(CurrentProfileDataSource.Companion.getProfileUidKey());
        sink.remove(CurrentProfileDataSource.Companion.getCurrentSectionKey());
        return Unit.INSTANCE;
    }
}
