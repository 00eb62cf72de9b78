package app.coroutines2;

import gt.k_2;

public final class FlowStateBox {

    public k_2 source;
    public Object result;

    public FlowStateBox(k_2 source) {
        this.source = source;
        // Starts at the UNSET marker so a stored null result is distinguishable from no result.
        this.result = FlowStateMarkers.UNSET;
    }
}
