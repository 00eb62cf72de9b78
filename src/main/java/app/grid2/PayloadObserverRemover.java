package app.grid2;

import Ss.M_2;

import androidx.recyclerview.widget.RecyclerView;

import gt.a_2;

public final class PayloadObserverRemover implements a_2 {
    public final RecyclerView.Adapter adapter;
    public final PayloadChangeObserver observer;

    public PayloadObserverRemover(RecyclerView.Adapter adapter, PayloadChangeObserver observer) {
        this.adapter = adapter;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        // Detaches the PayloadChangeObserver. Call this once, since a second unregister makes
        // RecyclerView throw IllegalStateException.
        this.adapter.unregisterAdapterDataObserver(this.observer);
        return M_2.a;
    }
}
