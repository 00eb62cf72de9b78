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
 * Two-argument suspend lambda that loads the offer page contents from the bound repository.
 */
public final class OfferLoadLambda extends SuspendLambda implements Function2 {
    public final OfferRepositoryImpl repository;

    public OfferLoadLambda(OfferRepositoryImpl repository, Continuation2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new OfferLoadLambda(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh lambda on the same repository, so parallel runs never share
        // state. The scope is only cast, never kept.
        return ((OfferLoadLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so loadOfferPageContents runs only after a
        // successful start.
        ResultKt.throwOnFailure(result);
        return OfferRepositoryImpl.loadOfferPageContents(this.repository);
    }
}
