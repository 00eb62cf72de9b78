/*
 * Continuation object for ConfigLoaderImpl.refreshUserCustomizer. It keeps the loader, the latest
 * resume value, a label and a public Result slot, and when resumed it calls that method again with
 * itself.
 */
package app.config.loader;

import app.core2.Result;

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadStepE extends ContinuationImpl {

    public final ConfigLoaderImpl loader;

    public Result savedResult;

    public Object result;

    public int label;

    public ConfigLoadStepE(ConfigLoaderImpl configLoaderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoaderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. savedResult is not touched by this class.
        this.label |= Integer.MIN_VALUE;
        return this.loader.refreshUserCustomizer(this);
    }
}
