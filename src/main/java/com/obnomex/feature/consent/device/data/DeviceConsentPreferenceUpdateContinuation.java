/*
 * Suspend lambda that takes a MutablePreferences and writes the captured consent flag under the
 * repository's alreadyUpdatedKey. Each invocation goes through create, which builds a fresh
 * instance holding the preferences, and then runs invokeSuspend on that instance. The body never
 * suspends, so Unit is returned at once.
 */
package com.obnomex.feature.consent.device.data;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class DeviceConsentPreferenceUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences argument, set by create before invokeSuspend reads it.
     */
    public Object collector;
    public final boolean consented;

    public DeviceConsentPreferenceUpdateContinuation(boolean consented, Continuation continuation2) {
        // Arity 2 counts the preferences argument plus the continuation.
        super(2, continuation2);
        this.consented = consented;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        DeviceConsentPreferenceUpdateContinuation deviceConsentPreferenceUpdateContinuation = new DeviceConsentPreferenceUpdateContinuation(this.consented, continuation2);
        deviceConsentPreferenceUpdateContinuation.collector = value;
        return deviceConsentPreferenceUpdateContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A fresh instance for each call means two invocations never share one collector field.
        DeviceConsentPreferenceUpdateContinuation deviceConsentPreferenceUpdateContinuation = (DeviceConsentPreferenceUpdateContinuation) create((MutablePreferences) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; it is Unit here, since the body has no
        // suspension point.
        deviceConsentPreferenceUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.collector;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result, before any preference is
        // written.
        ResultKt.throwOnFailure(result);
        // Stores the captured flag as given, so false is written as well as true.
        mutablePreferences.set(DefaultDeviceConsentUpdatedPreferencesRepository.alreadyUpdatedKey, this.consented);
        return Unit.INSTANCE;
    }
}
