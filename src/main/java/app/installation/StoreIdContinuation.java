/*
 * Continuation for InstallationIdStore.fetchInstallationId that holds the label and the last
 * resume value. Each resume stores the value, sets the sign bit of label and calls
 * fetchInstallationId again with itself.
 */
package app.installation;

import com.obnomex.plugin.installationid.domain.InstallationIdStore;

public final class StoreIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final InstallationIdStore store;

    public StoreIdContinuation(InstallationIdStore installationIdStore, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.store = installationIdStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.fetchInstallationId(this);
    }
}
