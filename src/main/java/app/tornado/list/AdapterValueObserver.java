/*
 * Forwards a block selection from adapter change notifications into a Kotlin mutable property;
 * UnregisterObserverAction detaches it again.
 */
package app.tornado.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KMutableProperty0;

public final class AdapterValueObserver extends RecyclerView.AdapterDataObserver {
    public final KMutableProperty0 liveData;

    public AdapterValueObserver(KMutableProperty0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Null payloads and payloads of any other type fail the instanceof test, so plain change
        // notifications leave the property untouched.
        BlockSelectorChangedPayload blockSelectorChangedPayload = payload instanceof BlockSelectorChangedPayload ? (BlockSelectorChangedPayload) payload : null;
        if (blockSelectorChangedPayload != null) {
            this.liveData.set(blockSelectorChangedPayload.getBlock());
        }
    }
}
