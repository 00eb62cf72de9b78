package app.grid2;

import form5.ItemCountProvider;

import kotlin.jvm.functions.Function0;

import heartbeat.ActionDispatcher;

public final class OffsetCalculator implements Function0 {
    public final ItemCountProvider itemCount;
    public final int padding;
    public final int spacing;
    public final ActionDispatcher available;

    public OffsetCalculator(ItemCountProvider itemCount, int padding, int spacing, ActionDispatcher available) {
        this.itemCount = itemCount;
        this.padding = padding;
        this.spacing = spacing;
        this.available = available;
    }

    @Override
    public final Object invoke() {
        int count = ((Number) this.itemCount.invoke()).intValue();
        // Space taken by the gaps between items and the padding on both sides
        int offset = ((count - 1) * this.spacing) + (this.padding * 2);
        // The width left after gaps and padding is split evenly and truncated. Count 3, spacing 8,
        // padding 16 and available 348 give (348 - 48) / 3 = 100. A count of zero throws
        // ArithmeticException.
        return Integer.valueOf((((Number) this.available.invoke()).intValue() - offset) / count);
    }
}
