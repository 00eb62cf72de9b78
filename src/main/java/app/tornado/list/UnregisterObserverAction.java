/*
 * Function0 callback that detaches an AdapterValueObserver from the adapter it was registered on,
 * returning Unit so Kotlin callers can hold it as a () -> Unit.
 */
package app.tornado.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnregisterObserverAction implements Function0 {
    public final RecyclerView.Adapter adapter;
    public final AdapterValueObserver observer;

    public UnregisterObserverAction(RecyclerView.Adapter adapter, AdapterValueObserver observer) {
        this.adapter = adapter;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        // RecyclerView's observer list throws IllegalStateException for an observer that is not
        // registered, so call this only once per registration.
        this.adapter.unregisterAdapterDataObserver(this.observer);
        return Unit.INSTANCE;
    }
}
