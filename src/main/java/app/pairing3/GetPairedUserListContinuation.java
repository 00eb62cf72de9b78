/*
 * Continuation for fetchPairedUserList. It keeps the resumed value in result and a boolean flag,
 * and marks label before re-entering the use case.
 */
package app.pairing3;

import com.obnomex.feature.pairing.domain.tv.usecase.GetPairedUserListUseCase;

public final class GetPairedUserListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final GetPairedUserListUseCase getPairedUserListUseCase;

    public GetPairedUserListContinuation(GetPairedUserListUseCase getPairedUserListUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.getPairedUserListUseCase = getPairedUserListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the use case's state machine.
        this.label |= Integer.MIN_VALUE;
        // The first argument is the fixed value false; this object is passed as the continuation,
        // and the call's return value is handed back unchanged.
        return this.getPairedUserListUseCase.fetchPairedUserList(false, this);
    }
}
