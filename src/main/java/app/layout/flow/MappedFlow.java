package app.layout.flow;

import Ss.M_2;
import Su.j_2;
import Su.k_2;

public final class MappedFlow implements j_2 {
    public final j_2 upstream;

    public MappedFlow(j_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(k_2 collector, Ws.d_2 continuation) {
        // Every upstream value reaches the given collector only through ProfileMappingCollector.
        collector = new ProfileMappingCollector(collector);
        Object collect = this.upstream.collect(collector, continuation);
        // The suspension marker must go back unchanged so the caller suspends too; any other
        // result means collection finished.
        if (collect == Xs.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return M_2.a;
    }
}
