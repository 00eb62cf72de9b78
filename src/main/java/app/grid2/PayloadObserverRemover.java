/*
 * When invoked, unregisters one PayloadChangeObserver from one RecyclerView adapter and returns
 * Unit. Invoking it again before the observer is re-registered throws IllegalStateException, since
 * the adapter no longer holds it.
 */
package app.grid2;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class PayloadObserverRemover implements Function0 {
    public final RecyclerView.Adapter adapter;
    public final PayloadChangeObserver observer;

    public PayloadObserverRemover(RecyclerView.Adapter adapter, PayloadChangeObserver observer) {
        this.adapter = adapter;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        this.adapter.unregisterAdapterDataObserver(this.observer);
        return Unit.INSTANCE;
    }
}
