/*
 * Keeps a view model, the last result and a label while PlaybackIssue.resolve is suspended;
 * invokeSuspend re-enters resolve on owner with a null first argument and this continuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public PremiumOffersViewModel viewModel;
    public Object result;
    public int label;
    public final PlaybackIssue owner;

    public ResolveContinuation(PlaybackIssue photoPresenter, Continuation continuation) {
        super(continuation);
        this.owner = photoPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
