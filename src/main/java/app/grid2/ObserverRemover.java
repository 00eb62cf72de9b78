/*
 * When invoked, unregisters one BlockChangeObserver from one RecyclerView adapter and returns
 * Unit. A second call made before re-registering throws IllegalStateException, because the adapter
 * no longer holds that observer.
 */
package app.grid2;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ObserverRemover implements Function0 {
    public final RecyclerView.Adapter adapter;
    public final BlockChangeObserver observer;

    public ObserverRemover(RecyclerView.Adapter adapter, BlockChangeObserver observer) {
        this.adapter = adapter;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        this.adapter.unregisterAdapterDataObserver(this.observer);
        return Unit.INSTANCE;
    }
}
