package com.obnomex.feature.pushnotification.data;

import Ss.M_2;

import Ys.j_2;

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus;

import gt.n_2;

/**
 * Saves the push permission status into the preferences editor under enabledKey.
 */
public final class PushPermissionStatusSaver extends j_2 implements n_2 {
    public Object editor;
    public final PushPermissionStatus status;

    public PushPermissionStatusSaver(PushPermissionStatus pushPermissionStatus, Ws.d_2 continuation) {
        super(2, continuation);
        status = pushPermissionStatus;
    }

    @Override
    public final Ws.d_2 create(Object editor, Ws.d_2 completion) {
        PushPermissionStatusSaver saver = new PushPermissionStatusSaver(status, completion);
        saver.editor = editor;
        return saver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Always returns Unit, whatever invokeSuspend returns.
        PushPermissionStatusSaver saver = (PushPermissionStatusSaver) create((S1.b) p1, (Ws.d_2) p2);
        M_2 unit = M_2.a;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S1.b editor = (S1.b) this.editor;
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(result);

        PushNotificationPreferencesRepositoryImpl.Companion.getClass();
        // The enum constant's name is stored, so renaming a constant changes the value written.
        editor.f(PushNotificationPreferencesRepositoryImpl.enabledKey, status.name());

        return M_2.a;
    }
}
