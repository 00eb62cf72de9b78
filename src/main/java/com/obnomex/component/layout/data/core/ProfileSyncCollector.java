/*
 * Coroutine block that writes a profile's uid and section into editable preferences. The
 * LocalProfileData is fixed at construction; invoke calls create, which builds a new instance
 * carrying the same data and binds the EditablePreferences argument to sink, then runs
 * invokeSuspend, which sets the uid key, then the section key, and returns Unit without
 * suspending.
 */
package com.obnomex.component.layout.data.core;

import preferences.PreferenceMap;

import preferences.EditablePreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.profile.LocalProfileData;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stores the profile uid and current section of the given profile data.
 */
public final class ProfileSyncCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object sink;
    /**
     * Source of both written values, handed on unchanged to every instance that create derives
     * from this one.
     */
    public final LocalProfileData settings;

    public ProfileSyncCollector(LocalProfileData localProfileData, Continuation continuation) {
        super(2, continuation);
        this.settings = localProfileData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSyncCollector) create((EditablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileSyncCollector profileSyncCollector = new ProfileSyncCollector(this.settings, continuation);
        profileSyncCollector.sink = obj;
        return profileSyncCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EditablePreferences sink = (EditablePreferences) this.sink;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so neither key is written in that case.
        ResultKt.throwOnFailure(result);

        CurrentProfileDataSource.Companion companion = CurrentProfileDataSource.Companion;
        companion.getClass();
        PreferenceMap.Key profileUidKey = CurrentProfileDataSource.profileUidKey;
        String str = this.settings.profileUid;
        // Values go to set as read from the profile data, with no null check on the uid or the
        // section.
        sink.set(profileUidKey, str);
        companion.getClass();
        PreferenceMap.Key currentSectionKey = CurrentProfileDataSource.currentSectionKey;
        String str2 = this.settings.section;
        sink.set(currentSectionKey, str2);
        return Unit.INSTANCE;
    }
}
