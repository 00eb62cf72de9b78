package app.grid2;

import Ss.M_2;

import androidx.recyclerview.widget.RecyclerView;

import gt.a_2;

public final class ObserverRemover implements a_2 {
    public final RecyclerView.Adapter adapter;
    public final BlockChangeObserver observer;

    public ObserverRemover(RecyclerView.Adapter adapter, BlockChangeObserver observer) {
        this.adapter = adapter;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        // Invoke once only, because RecyclerView throws IllegalStateException when unregistering
        // an observer that is no longer registered.
        this.adapter.unregisterAdapterDataObserver(this.observer);
        return M_2.a;
    }
}
