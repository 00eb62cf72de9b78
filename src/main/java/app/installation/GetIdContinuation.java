/*
 * Continuation for InstallationIdStore.getInstallationId. It keeps a Mutex, an int, the label and
 * the last resume value across a suspension, and on resume it calls getInstallationId again with
 * itself.
 */
package app.installation;

import com.obnomex.plugin.installationid.domain.InstallationIdStore;

public final class GetIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex delegate;
    public int savedInt;
    public int label;
    public Object result;
    public final InstallationIdStore store;

    public GetIdContinuation(InstallationIdStore installationIdStore, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.store = installationIdStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set before re-entry; its low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.store.getInstallationId(this);
    }
}
