/*
 * Continuation object for saveBundle. It holds a result, flags, a position and a file, and it
 * re-enters saveBundle with itself when resumed.
 */
package app.bundle.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.component.bundle.domain.usecase.SaveNewBundleAndUpdateVersionUseCase;

import java.io.File;

public final class SaveNewBundleContinuation extends ContinuationImpl {
    public File file;
    public int flags;
    public final SaveNewBundleAndUpdateVersionUseCase saveUseCase;
    public int position;
    public Object result;

    public SaveNewBundleContinuation(SaveNewBundleAndUpdateVersionUseCase saveUseCase, ContinuationImpl completion) {
        super(completion);
        this.saveUseCase = saveUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits, so flags turns negative; for example 2
        // becomes Integer.MIN_VALUE | 2.
        this.flags |= Integer.MIN_VALUE;
        return this.saveUseCase.saveBundle(null, null, 0, this);
    }
}
