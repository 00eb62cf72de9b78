package app.grid2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Relays changes from the inner adapter to WrappingAdapter, shifting each position by
 * extraItemOffset. Position 2 with an offset of 1 is reported as 3.
 */
public final class PositionAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final WrappingAdapter adapter;

    public PositionAdapterObserver(WrappingAdapter wrappingAdapter) {
        this.adapter = wrappingAdapter;
    }

    @Override
    public final void onChanged() {
        // A cachedItemCount of -1 means no count is held, so onChanged, inserted and removed
        // events are dropped. After notifying, onChanged resets the count to -1.
        if (this.adapter.cachedItemCount != -1) {
            WrappingAdapter wrappingAdapter = this.adapter;
            // With hideWhenEmpty the rows around the items can appear or vanish, so everything is
            // refreshed.
            if (wrappingAdapter.hideWhenEmpty) {
                wrappingAdapter.notifyDataSetChanged();
            } else {
                wrappingAdapter.notifyItemRangeChanged(wrappingAdapter.extraItemOffset, wrappingAdapter.cachedItemCount);
            }
            this.adapter.cachedItemCount = -1;
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        WrappingAdapter wrappingAdapter = this.adapter;
        wrappingAdapter.notifyItemRangeChanged(i + wrappingAdapter.extraItemOffset, i2);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        if (this.adapter.cachedItemCount != -1) {
            if (i != 0 || i2 <= 0 || this.adapter.cachedItemCount != 0 || !this.adapter.hideWhenEmpty) {
                WrappingAdapter wrappingAdapter = this.adapter;
                wrappingAdapter.notifyItemRangeInserted(i + wrappingAdapter.extraItemOffset, i2);
            } else {
                // When the first items go into an empty list with hideWhenEmpty, header and footer
                // rows are inserted with them from 0. Three items with both give 5 rows.
                int n = i2; if (this.adapter.header != null) {
                    n = i2 + 1;
                }
                int n2 = n; if (this.adapter.footer != null) {
                    n2 = n + 1;
                }
                this.adapter.notifyItemRangeInserted(0, n2);
            }
            this.adapter.cachedItemCount += i2;
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        if (i3 == 1) {
            WrappingAdapter wrappingAdapter = this.adapter;
            wrappingAdapter.notifyItemMoved(i + wrappingAdapter.extraItemOffset, i2 + wrappingAdapter.extraItemOffset);
        } else if (i < i2) {
            // A forward move goes last item first, so items not yet moved keep their positions. A
            // backward move goes first item first for the same reason.
            for (int i4 = i3 - 1; -1 < i4; i4--) {
                WrappingAdapter wrappingAdapter2 = this.adapter;
                wrappingAdapter2.notifyItemMoved(i + i4 + wrappingAdapter2.extraItemOffset, i2 + i4 + wrappingAdapter2.extraItemOffset);
            }
        } else {
             for (int i5 = 0; i5 < i3; i5++) {
                WrappingAdapter wrappingAdapter3 = this.adapter;
                wrappingAdapter3.notifyItemMoved(i + i5 + wrappingAdapter3.extraItemOffset, i2 + i5 + wrappingAdapter3.extraItemOffset);
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        if (this.adapter.cachedItemCount != -1) {
            WrappingAdapter wrappingAdapter = this.adapter;
            // The count is lowered before the check, so the test sees the count after removal.
            wrappingAdapter.cachedItemCount -= i2;
            if (i != 0 || i2 <= 0 || this.adapter.cachedItemCount != 0 || !this.adapter.hideWhenEmpty) {
                WrappingAdapter wrappingAdapter2 = this.adapter;
                wrappingAdapter2.notifyItemRangeRemoved(i + wrappingAdapter2.extraItemOffset, i2);
                return;
            }
            int n = i2; if (this.adapter.header != null) {
                n = i2 + 1;
            }
            int n2 = n; if (this.adapter.footer != null) {
                n2 = n + 1;
            }
            this.adapter.notifyItemRangeRemoved(0, n2);
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        WrappingAdapter wrappingAdapter = this.adapter;
        wrappingAdapter.notifyItemRangeChanged(i + wrappingAdapter.extraItemOffset, i2, obj);
    }
}
