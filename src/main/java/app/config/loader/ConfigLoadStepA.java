/*
 * Continuation object for ConfigLoaderImpl.refreshDeviceCustomizer. It keeps the loader, the
 * latest resume value and a label, and when resumed it calls that method again with itself.
 */
package app.config.loader;

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadStepA extends ContinuationImpl {

    public final ConfigLoaderImpl loader;

    public Object result;

    public int label;

    public ConfigLoadStepA(ConfigLoaderImpl configLoaderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoaderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower label bits are preserved for the call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.refreshDeviceCustomizer(this);
    }
}
