/*
 * WorkManager base worker that runs subclass work only when its input carries a session id equal
 * to ScreenLayout.sessionId, and fails otherwise.
 */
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
    public androidx.work.ListenableWorker.Result doWork() {
    	// check whether the caller is this library, if not, reject it
        final String callerSessionToken = getInputData().getString("worker_session_id");
        // A null static session id fails every request, as does a missing token in the input.
        if (ScreenLayout.sessionId == null || !ScreenLayout.sessionId.equals(callerSessionToken)) {
            return androidx.work.ListenableWorker.Result.failure();
        }

        return doSdkWork();
    }

    public abstract androidx.work.ListenableWorker.Result doSdkWork();
}
