/*
 * Relays payload changes to a TemplateListAdapter. Only notifications whose payload is an
 * ItemUpdatePayload go through, and they are re-sent at that payload's own position with its inner
 * payload.
 */
package app.grid2;

import androidx.recyclerview.widget.RecyclerView;

import app.tornado.list.ItemUpdatePayload;
import app.tornado.list.TemplateListAdapter;

public final class PayloadChangeObserver extends RecyclerView.AdapterDataObserver {
    public final TemplateListAdapter target;

    public PayloadChangeObserver(TemplateListAdapter target) {
        this.target = target;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // positionStart and itemCount are ignored, and any other payload is dropped.
        if (payload instanceof ItemUpdatePayload) {
            this.target.notifyItemChanged(((ItemUpdatePayload) payload).getItemPosition(), ((ItemUpdatePayload) payload).getPayload());
        }
    }
}
