/*
 * A suspend lambda over a CoroutineScope with the same body as OfferLoadLambda: it reloads offer
 * page contents from the captured OfferRepositoryImpl. invoke creates a fresh instance bound to
 * the continuation and runs it immediately. A failed result is rethrown, and otherwise the
 * loader's return value is passed back unchanged.
 */
package app.premium;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class OfferReloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfferRepositoryImpl repository;

    public OfferReloadLambda(OfferRepositoryImpl repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The new instance keeps only the repository; the CoroutineScope argument is discarded.
        return new OfferReloadLambda(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OfferReloadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // If loadOfferPageContents suspends, its COROUTINE_SUSPENDED marker reaches the caller
        // unchanged.
        return OfferRepositoryImpl.loadOfferPageContents(this.repository);
    }
}
