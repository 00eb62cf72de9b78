/*
 * Continuation object for a suspended ConfigFlowEmitter.emit call. When resumed, it calls emit
 * again, passing a null value and itself as the continuation.
 */
package app.config.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFlowEmitStep extends ContinuationImpl {

    public final ConfigFlowEmitter emitter;

    public Object result;

    public int label;

    public ConfigFlowEmitStep(ConfigFlowEmitter configFlowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = configFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower label bits stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
