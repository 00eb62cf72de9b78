/*
 * A suspend lambda over a CoroutineScope that loads offer page contents from the captured
 * OfferRepositoryImpl. invoke uses create to make a fresh instance tied to the given continuation
 * and runs its body at once. The body rethrows a failed result and then returns whatever
 * loadOfferPageContents returns.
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

public final class OfferLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfferRepositoryImpl repository;

    public OfferLoadLambda(OfferRepositoryImpl repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Only the repository is carried into the new instance; the scope argument is not stored.
        return new OfferLoadLambda(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OfferLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The static loader receives the repository explicitly, and its return value, which may be
        // COROUTINE_SUSPENDED, is passed straight back to the caller.
        return OfferRepositoryImpl.loadOfferPageContents(this.repository);
    }
}
