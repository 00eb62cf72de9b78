package app.premium;

import scope.CoroutineScope;

import core.Unit;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

/**
 * Same shape as OfferLoadLambda: it also ends in loadOfferPageContents on the bound repository.
 */
public final class OfferReloadLambda extends SuspendLambda implements Function2 {
    public final OfferRepositoryImpl repository;

    public OfferReloadLambda(OfferRepositoryImpl repository, Continuation2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new OfferReloadLambda(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps parallel runs apart. The CoroutineScope argument is cast
        // and then dropped.
        return ((OfferReloadLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Failure carried in the resume value is thrown before any loading starts.
        ResultKt.throwOnFailure(result);
        return OfferRepositoryImpl.loadOfferPageContents(this.repository);
    }
}
