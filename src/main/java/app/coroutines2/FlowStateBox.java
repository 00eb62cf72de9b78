/*
 * Pairs a Function1 source with a result slot that starts as FlowStateMarkers.UNSET.
 */
package app.coroutines2;

import kotlin.jvm.functions.Function1;

public final class FlowStateBox {

    public Function1 source;
    public Object result;

    public FlowStateBox(Function1 source) {
        this.source = source;
        this.result = FlowStateMarkers.UNSET;
    }
}
