/*
 * Writes a push permission status into DataStore preferences as the text from status.name(), under
 * the enabled key from PushNotificationPreferencesRepositoryImpl.Companion. invoke creates a copy
 * of this lambda holding the MutablePreferences editor and runs it at once; invokeSuspend does the
 * write without suspending.
 */
package com.obnomex.feature.pushnotification.data;


import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

import kotlin.jvm.functions.Function2;

public final class PushPermissionStatusSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final PushPermissionStatus status;

    public PushPermissionStatusSaver(PushPermissionStatus pushPermissionStatus, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        status = pushPermissionStatus;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object editor, kotlin.coroutines.Continuation completion) {
        PushPermissionStatusSaver saver = new PushPermissionStatusSaver(status, completion);
        saver.editor = editor;
        return saver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PushPermissionStatusSaver saver = (PushPermissionStatusSaver) create((MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invoke returns Unit whatever invokeSuspend gives back, since the edit has no other
        // result.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences editor = (MutablePreferences) this.editor;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        PushNotificationPreferencesRepositoryImpl.Companion.getClass();
        // Only the name text is stored, so renaming a status value changes what is written under
        // this key.
        editor.set(PushNotificationPreferencesRepositoryImpl.Companion.getEnabledKey(), status.name());

        return kotlin.Unit.INSTANCE;
    }
}
