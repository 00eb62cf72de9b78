/*
 * Continuation state for FirebaseInstallationIdSource.run. It keeps the resumed result and a
 * label, and on resumption calls run again with itself so run can continue.
 */
package installationid;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.plugin.installationid.firebase.data.FirebaseInstallationIdSource;

public final class InstallationIdContinuation extends ContinuationImpl {
    /**
     * Holds the last value delivered on resume, for run to read.
     */
    public Object result;
    public int resumeLabel;
    public final FirebaseInstallationIdSource source;

    public InstallationIdContinuation(FirebaseInstallationIdSource source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the label's sign bit, then re-enters the source with this continuation.
        this.resumeLabel |= 0x80000000;
        return this.source.run(this);
    }
}
