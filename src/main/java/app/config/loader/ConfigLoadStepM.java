/*
 * Continuation object for ConfigLoaderImpl.mergeConfigs. It keeps the loader, the latest resume
 * value and a label, plus public slots for a list with index and size, source and destination
 * collections, an element, two other objects, counters and a flag.
 */
package app.config.loader;

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadStepM extends ContinuationImpl {

    public final ConfigLoaderImpl loader;

    public Object result;

    public int label;

    public Object savedFirst;

    public List savedList;

    public int savedIndex;

    public int savedSize;

    public int savedCount;

    public Object savedSecond;

    public int savedOffset;

    public int savedPosition;

    public Collection savedSource;

    public Object savedElement;

    public Collection savedDestination;

    public boolean savedFlag;

    public ConfigLoadStepM(ConfigLoaderImpl configLoaderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.loader = configLoaderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. None of the saved slots are written here; this method only
        // stores the resume value before calling mergeConfigs with itself.
        this.label |= Integer.MIN_VALUE;
        return this.loader.mergeConfigs(this);
    }
}
