/*
 * Continuation object for ConfigLoaderImpl.invalidateDeviceCustomizer. When resumed, it calls that
 * method again with false as the flag and itself as the continuation.
 */
package app.config.loader;

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadStepG extends ContinuationImpl {

    public final ConfigLoaderImpl loader;

    public Object result;

    public int label;

    public ConfigLoadStepG(ConfigLoaderImpl configLoaderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoaderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. The flag passed back in is always false.
        this.label |= Integer.MIN_VALUE;
        return this.loader.invalidateDeviceCustomizer(false, this);
    }
}
