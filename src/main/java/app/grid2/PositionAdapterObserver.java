/*
 * Forwards change events from an observed adapter to a WrappingAdapter and shifts every position
 * by extraItemOffset. It shares cachedItemCount with the WrappingAdapter: -1 means no count is
 * held, and inserts and removals keep the count in step with the data. When hideWhenEmpty is set,
 * a change between empty and non-empty also inserts or removes the header and footer rows.
 */
package app.grid2;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final WrappingAdapter adapter;

    public PositionAdapterObserver(WrappingAdapter wrappingAdapter) {
        this.adapter = wrappingAdapter;
    }

    @Override
    public final void onChanged() {
        // A full change resets the held count to -1. While the count is already -1, nothing is
        // forwarded.
        if (this.adapter.cachedItemCount != -1) {
            WrappingAdapter wrappingAdapter = this.adapter;
            if (wrappingAdapter.hideWhenEmpty) {
                wrappingAdapter.notifyDataSetChanged();
            } else {
                wrappingAdapter.notifyItemRangeChanged(wrappingAdapter.extraItemOffset, wrappingAdapter.cachedItemCount);
            }
            this.adapter.cachedItemCount = -1;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        WrappingAdapter wrappingAdapter = this.adapter;
        // Example: with extraItemOffset 1, a change at position 4 is reported at position 5.
        wrappingAdapter.notifyItemRangeChanged(positionStart + wrappingAdapter.extraItemOffset, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        if (this.adapter.cachedItemCount != -1) {
            // The else branch covers the first items arriving in an empty list that hides when
            // empty, so the header and footer rows appear together with those items.
            if (positionStart != 0 || itemCount <= 0 || this.adapter.cachedItemCount != 0 || !this.adapter.hideWhenEmpty) {
                WrappingAdapter wrappingAdapter = this.adapter;
                wrappingAdapter.notifyItemRangeInserted(positionStart + wrappingAdapter.extraItemOffset, itemCount);
            } else {
                int n = itemCount; if (this.adapter.header != null) {
                    n = itemCount + 1;
                }
                int n2 = n; if (this.adapter.footer != null) {
                    n2 = n + 1;
                }
                // Example: 3 items arriving when both header and footer are set give 5 rows
                // inserted at 0.
                this.adapter.notifyItemRangeInserted(0, n2);
            }
            this.adapter.cachedItemCount += itemCount;
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (itemCount == 1) {
            WrappingAdapter wrappingAdapter = this.adapter;
            wrappingAdapter.notifyItemMoved(fromPosition + wrappingAdapter.extraItemOffset, toPosition + wrappingAdapter.extraItemOffset);
        } else if (fromPosition < toPosition) {
            for (int i4 = itemCount - 1; -1 < i4; i4--) {
                WrappingAdapter wrappingAdapter2 = this.adapter;
                wrappingAdapter2.notifyItemMoved(fromPosition + i4 + wrappingAdapter2.extraItemOffset, toPosition + i4 + wrappingAdapter2.extraItemOffset);
            }
        } else {
             // A backward move goes from first to last, because each single move only shifts the
             // rows between its target and its source and leaves the next source where it was.
             for (int i5 = 0; i5 < itemCount; i5++) {
                WrappingAdapter wrappingAdapter3 = this.adapter;
                wrappingAdapter3.notifyItemMoved(fromPosition + i5 + wrappingAdapter3.extraItemOffset, toPosition + i5 + wrappingAdapter3.extraItemOffset);
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        if (this.adapter.cachedItemCount != -1) {
            WrappingAdapter wrappingAdapter = this.adapter;
            // The count is lowered before the check below, so that check asks whether this removal
            // empties the list.
            wrappingAdapter.cachedItemCount -= itemCount;
            if (positionStart != 0 || itemCount <= 0 || this.adapter.cachedItemCount != 0 || !this.adapter.hideWhenEmpty) {
                WrappingAdapter wrappingAdapter2 = this.adapter;
                wrappingAdapter2.notifyItemRangeRemoved(positionStart + wrappingAdapter2.extraItemOffset, itemCount);
                return;
            }
            int n = itemCount; if (this.adapter.header != null) {
                n = itemCount + 1;
            }
            int n2 = n; if (this.adapter.footer != null) {
                n2 = n + 1;
            }
            // Example: removing 2 items at 0 from a count of 2, with only a header set, removes 3
            // rows at 0.
            this.adapter.notifyItemRangeRemoved(0, n2);
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        WrappingAdapter wrappingAdapter = this.adapter;
        wrappingAdapter.notifyItemRangeChanged(positionStart + wrappingAdapter.extraItemOffset, itemCount, payload);
    }
}
