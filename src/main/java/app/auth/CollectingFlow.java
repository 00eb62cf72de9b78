package app.auth;

import Ss.M_2;

/**
 * Flow that forwards the upstream emissions through a {@link MaxTimestampCollector}.
 */
public final class CollectingFlow implements Su.j_2 {
    public final Su.j_2 upstream;

    public CollectingFlow(Su.j_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(Su.k_2 collector, Ws.d_2 _continuation) {
        // A new MaxTimestampCollector per collect call, so separate collections share no
        // collector.
        MaxTimestampCollector maxTimestampCollector = new MaxTimestampCollector(collector);
        // The suspended marker is passed through; any other upstream result becomes M_2.a.
        return upstream.collect(maxTimestampCollector, _continuation) == Xs.a_2.COROUTINE_SUSPENDED ? Xs.a_2.COROUTINE_SUSPENDED : M_2.a;
    }
}
