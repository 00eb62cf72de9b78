/*
 * Handles the result of connecting to the install referrer service and reports it through a Maybe
 * emitter. On success the referrer URL is read, saved in SharedPreferences together with a
 * CheckRequest flag, and then emitted, or the Maybe completes empty when the URL is null. Any
 * other response code, and a RemoteException while reading, end the Maybe with an error.
 */
package com.obnomex.feature.splash.domain.usecase;

import io.reactivex.rxjava3.core.MaybeEmitter;

import android.content.SharedPreferences;
import com.android.installreferrer.api.InstallReferrerClient;
import android.os.RemoteException;

public final class InstallReferrerHandler {
    public final MaybeEmitter callback;
    public final InstallReferrerClient installReferrerClient;
    public final SharedPreferences sharedPreferences;

    public InstallReferrerHandler(InstallReferrerClient installReferrerClient, SharedPreferences sharedPreferences, MaybeEmitter callback) {
        this.installReferrerClient = installReferrerClient;
        this.sharedPreferences = sharedPreferences;
        this.callback = callback;
    }

    public final void onReferrerResult(int responseCode) {
        MaybeEmitter callback = this.callback;
        // 0 is the OK response of InstallReferrerClient; every other code becomes an
        // InstallReferrerException carrying that code.
        if (responseCode == 0) {
            try {
                String referrerUrl = installReferrerClient.getInstallReferrer().getInstallReferrer();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ReferrerUrl", referrerUrl);
                editor.putBoolean("CheckRequest", true);
                // apply writes in the background, and the write happens even for a null URL, so
                // CheckRequest is true after any successful read.
                editor.apply();
                if (referrerUrl != null) {
                    callback.onSuccess(referrerUrl);
                } else {
                    callback.onComplete();
                }
            } catch (RemoteException e) {
                // Errors for which callback.d returns false go to RxJavaPlugins.onError.
                if (!callback.tryOnError(e)) {
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                }
            }
        } else {
            GetInstallReferrerUrlUseCase.InstallReferrerException exception = new GetInstallReferrerUrlUseCase.InstallReferrerException(responseCode);
            // tryOnError returns false when the downstream is already disposed or finished, and
            // then the error is passed on globally instead of being dropped.
            if (!callback.tryOnError(exception)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(exception);
            }
        }
    }
}
