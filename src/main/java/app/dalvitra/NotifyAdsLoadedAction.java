/*
 * Coroutine body that hands a fixed ad list to every AdGroupTimesUpdater registered on the
 * loader's tracker. It runs to completion without suspending. create copies the captured loader
 * and list into a new instance bound to a fresh continuation.
 */
package app.dalvitra;

import ads.playback.AdPlaybackTracker;
import ads.registry.AdListenerRegistry;

import app.dispatch.AdGroupTimesUpdater;

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyAdsLoadedAction extends SuspendLambda implements Function2 {
    public final DalviTraAdsLoader adsLoader;
    public final List adList;

    public NotifyAdsLoadedAction(DalviTraAdsLoader adsLoader, List adList, Continuation completion) {
        super(2, completion);
        this.adsLoader = adsLoader;
        this.adList = adList;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyAdsLoadedAction(adsLoader, adList, completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The scope argument is cast but not kept. The new instance's invokeSuspend runs at once
        // with Unit as its input.
        return ((NotifyAdsLoadedAction) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input result is rethrown here, before any listener is touched.
        ResultKt.throwOnFailure(result);
        AdListenerRegistry tracker = adsLoader.adsTracker;
        if (tracker != null) {
            // Iterates a CopyOnWriteArrayList, so listeners added or removed during the loop do
            // not disturb it. The tracker's owner must be an AdPlaybackTracker, or the cast
            // throws.
            for (AdGroupTimesUpdater updater : (CopyOnWriteArrayList<AdGroupTimesUpdater>) (CopyOnWriteArrayList)
                    ((AdPlaybackTracker) tracker.owner).listeners) {
                updater.setAdGroupTimes(adList);
            }
            return Unit.INSTANCE;
        }
        // With no tracker set, no updater is notified and null is returned instead of Unit.
        return null;
    }
}
