package app.consent5;

import Hs.o_2;

/**
 * Supplies a stream; CombinedFlowProvider builds a new one on each call.
 */
public interface FlowProvider {
    o_2 getFlow();
}
