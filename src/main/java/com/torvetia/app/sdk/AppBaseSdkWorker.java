package com.torvetia.app.sdk;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.util.ScreenLayout;

@Keep
abstract class AppBaseSdkWorker extends Worker {
    public AppBaseSdkWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public androidx.work.u_2 doWork() {
    	// check whether the caller is this library, if not, reject it
        final String callerSessionToken = getInputData().b("worker_session_id");
        // A missing session id rejects every run; a null or non-matching token never passes.
        if (ScreenLayout.sessionId == null || !ScreenLayout.sessionId.equals(callerSessionToken)) {
            return new androidx.work.r_2();
        }

        return doSdkWork();
    }

    /**
     * Runs only after the session check in doWork has passed.
     */
    public abstract androidx.work.u_2 doSdkWork();
}
