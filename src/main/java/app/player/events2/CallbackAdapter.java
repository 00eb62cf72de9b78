/*
 * Routes several unrelated callback interfaces through one object: a kind number and a target are
 * fixed at construction, and each callback method casts the target to the type it expects. accept
 * either encodes a TimedEntry into a sample for a PremiumOffersCompanion or forwards it to an
 * EntryHandler; b hands a Provider's value to Crashlytics; g counts down a CountDownLatch;
 * preparePlayer prepares a PlaybackManager's player. A target of the wrong type for the invoked
 * method fails with ClassCastException.
 */
package app.player.events2;

import app.player4.MediaPlayer;
import audiofocus.AudioFocusCallback;
import callbacks.PrepareCallback;

import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

import entries.EntryHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import listeners.TaskListenerAdapter;

import samples.BasePlayer;
import samples.PremiumOffersCompanion;
import samples.TimedEntry;

import util.ActionResult;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class CallbackAdapter implements AudioFocusCallback, Deferred.DeferredHandler, Continuation, ActionResult, PrepareCallback {
    /**
     * Picks the branch in accept (4 versus any other value) and in b (1 versus any other value); g
     * and preparePlayer ignore it.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not match kind only fails once a callback
     * runs.
     */
    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 4:
                PremiumOffersCompanion premiumOffersCompanion = (PremiumOffersCompanion) this.target;
                TimedEntry timedEntry = (TimedEntry) obj;
                long startTime = timedEntry.startTime;
                // The sample built from the start time and encoded bytes is added to samples below
                // whether or not it is also written.
                byte[] encoded = premiumOffersCompanion.encoder.encode(timedEntry.items, timedEntry.duration);
                BasePlayer indexedMetadata = new BasePlayer(startTime, encoded);
                premiumOffersCompanion.samples.add(indexedMetadata);
                // A seekTime of Long.MIN_VALUE + 1 skips the comparison and the sample is written
                // at once; otherwise, with seekTime 5000, an entry starting at 4000 stays only in
                // samples while one at 5000 is written.
                long seekTime = premiumOffersCompanion.seekTime;
                // Only entries at or after the seek position are written right away
                if (seekTime == -9223372036854775807L || timedEntry.startTime >= seekTime) {
                    premiumOffersCompanion.writeSample(indexedMetadata);
                    break;
                }
                break;
            default:
                ((EntryHandler) this.target).handle((TimedEntry) obj);
                break;
        }
    }

    @Override
    public final void b(Provider provider) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) obj;
                NativeSessionFileProvider nativeSessionFileProvider = CrashlyticsNativeComponentDeferredProxy.c;
                Logger.b.b("Crashlytics native component now available.", (Throwable) null);
                crashlyticsNativeComponentDeferredProxy.b.set((CrashlyticsNativeComponent) provider.get());
                break;

            default:
                CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener = (CrashlyticsRemoteConfigListener) obj;
                RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = ((RemoteConfigComponent) (FirebaseRemoteConfigInterop) provider.get())
                        .b("firebase").i;
                // The listener is added before the task is fetched and the TaskListenerAdapter
                // (mode 2) is attached, so it is already registered when that adapter runs.
                rolloutsStateSubscriptionsHandler.d.add(crashlyticsRemoteConfigListener);
                Task task = rolloutsStateSubscriptionsHandler.a.b();
                task.g(rolloutsStateSubscriptionsHandler.c, new TaskListenerAdapter(rolloutsStateSubscriptionsHandler, task, crashlyticsRemoteConfigListener, 2));
                Logger.b.b("Registering RemoteConfig Rollouts subscriber", (Throwable) null);
                break;
        }
    }

    @Override
    public final Object g(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = Utils.a;
        // The task is never inspected, so the latch is released on success and failure alike, and
        // the continuation yields null.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final void preparePlayer() {
        MediaPlayer mediaPlayer = ((PlaybackManager) this.target).mediaPlayer;
        // With no player set yet, the call does nothing instead of throwing.
        if (mediaPlayer != null) {
            mediaPlayer.prepare();
        }
    }
}
