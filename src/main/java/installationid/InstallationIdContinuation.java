package installationid;

import coroutines.BaseContinuation;

import com.obnomex.plugin.installationid.firebase.data.FirebaseInstallationIdSource;

/**
 * Continuation for FirebaseInstallationIdSource.run. It stores the resumed value in result and
 * passes itself back to run.
 */
public final class InstallationIdContinuation extends BaseContinuation {
    public Object result;
    public int resumeLabel;
    public final FirebaseInstallationIdSource source;

    public InstallationIdContinuation(FirebaseInstallationIdSource source, BaseContinuation continuation) {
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
