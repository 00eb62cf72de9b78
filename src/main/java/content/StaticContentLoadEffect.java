/*
 * Publishes the outcome of a static content load to the view model's uiState LiveData. The
 * coroutine body maps a Success result to LoadedState holding its ContentItem and a Failure to
 * ErrorState holding its error. It then posts that state and never suspends.
 */
package content;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.lifecycle.MutableLiveData;

import app.core2.Result;

import app.staticcontent.model.ContentItem;

import com.obnomex.feature.staticcontent.presentation.viewmodel.StaticContentViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

import kotlin.NoWhenBranchMatchedException;

public final class StaticContentLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $contentId;
    public final Result $result;
    public final StaticContentViewModel $viewModel;

    public StaticContentLoadEffect(StaticContentViewModel staticContentViewModel, Result result, String str, Continuation continuation2) {
        super(2, continuation2);
        this.$viewModel = staticContentViewModel;
        this.$result = result;
        this.$contentId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StaticContentLoadEffect(this.$viewModel, this.$result, this.$contentId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StaticContentLoadEffect staticContentLoadEffect = (StaticContentLoadEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        staticContentLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is posted.
        ResultKt.throwOnFailure(obj);
        MutableLiveData uiState = this.$viewModel.uiState;
        Result result = this.$result;
        Object state;
        if (result instanceof Result.Success) {
            state = new LoadedState((ContentItem) ((Result.Success) result).value);
        } else {
            // Any Result that is neither Success nor Failure fails with
            // NoWhenBranchMatchedException.
            if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Object error = ((Result.Failure) result).error;
            // A Failure whose error is not a Throwable throws ClassCastException here.
            Throwable throwable = (Throwable) error;
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            state = new ErrorState((Throwable) error);
        }
        // postValue may be called off the main thread; if several posts land before dispatch,
        // observers see only the last.
        uiState.postValue(state);
        return Unit.INSTANCE;
    }
}
