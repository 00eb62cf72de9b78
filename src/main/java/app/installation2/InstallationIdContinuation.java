package app.installation2;

import coroutines.Continuation2;

import com.obnomex.plugin.installationid.local.data.LocalInstallationIdSource;

public final class InstallationIdContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final LocalInstallationIdSource source;

    public InstallationIdContinuation(LocalInstallationIdSource source, Continuation2 continuation) {
        super(continuation);

        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so run continues from label instead of starting over.
        this.label = this.label | Integer.MIN_VALUE;
        return this.source.run(this);
    }
}
