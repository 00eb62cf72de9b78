/*
 * Continuation object for ConfigLoaderImpl.loadConfig. It keeps the loader, the latest resume
 * value, a label, a count and a Mutex, and when resumed it calls loadConfig again with itself.
 */
package app.config.loader;

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadStepL extends ContinuationImpl {

    public final ConfigLoaderImpl loader;

    public Object result;

    public int label;

    public int savedCount;

    public kotlinx.coroutines.sync.Mutex savedState;

    public ConfigLoadStepL(ConfigLoaderImpl configLoaderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoaderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. savedCount and savedState are public and not touched by this
        // class.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadConfig(this);
    }
}
