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
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        // Only ItemUpdatePayload values are forwarded, to the position they carry. The range
        // arguments and any other payload are ignored.
        if (obj instanceof ItemUpdatePayload) {
            this.target.notifyItemChanged(((ItemUpdatePayload) obj).getItemPosition(), ((ItemUpdatePayload) obj).getPayload());
        }
    }
}
