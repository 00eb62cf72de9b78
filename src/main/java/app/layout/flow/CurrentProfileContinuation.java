/*
 * Holds the resume state for a suspended CurrentProfileDataSource.load call. On resumption it
 * stores the incoming result, sets the top bit of label and calls load again with itself, so load
 * can pick up the saved label and result.
 */
package app.layout.flow;

import com.obnomex.component.layout.data.core.CurrentProfileDataSource;

public final class CurrentProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CurrentProfileDataSource dataSource;
    public int label;
    public Object result;

    public CurrentProfileContinuation(CurrentProfileDataSource dataSource, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend call
        this.label = this.label | Integer.MIN_VALUE;
        return this.dataSource.load(this);
    }
}
