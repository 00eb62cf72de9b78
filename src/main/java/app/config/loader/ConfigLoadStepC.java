/*
 * Continuation object for ConfigLoaderImpl.refreshProfileCustomizer. It keeps the loader, the
 * latest resume value, a label and a public savedString, and when resumed it calls that method
 * again with itself.
 */
package app.config.loader;

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadStepC extends ContinuationImpl {

    public final ConfigLoaderImpl loader;

    public String savedString;

    public Object result;

    public int label;

    public ConfigLoadStepC(ConfigLoaderImpl configLoaderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoaderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. savedString is not touched by this class.
        this.label |= Integer.MIN_VALUE;
        return this.loader.refreshProfileCustomizer(this);
    }
}
