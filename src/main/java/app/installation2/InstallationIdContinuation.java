/*
 * Coroutine frame for LocalInstallationIdSource.run: on resume it records the delivered value and
 * the state label, then calls run again, passing itself.
 */
package app.installation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.plugin.installationid.local.data.LocalInstallationIdSource;

public final class InstallationIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalInstallationIdSource source;

    public InstallationIdContinuation(LocalInstallationIdSource source, Continuation continuation) {
        super(continuation);

        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this object as a resumed frame rather than a new call, as
        // the Kotlin continuation convention expects.
        this.label = this.label | Integer.MIN_VALUE;
        return this.source.run(this);
    }
}
