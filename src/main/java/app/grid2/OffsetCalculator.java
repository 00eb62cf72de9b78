/*
 * Works out each item's equal share of the available size after gaps and padding, reading the item
 * count and the available size afresh on every call.
 */
package app.grid2;


import kotlin.jvm.functions.Function0;


public final class OffsetCalculator implements Function0<Integer> {
    public final Function0<Integer> itemCount;
    public final int padding;
    public final int spacing;
    public final Function0<Integer> available;

    public OffsetCalculator(Function0<Integer> itemCount, int padding, int spacing, Function0<Integer> available) {
        this.itemCount = itemCount;
        this.padding = padding;
        this.spacing = spacing;
        this.available = available;
    }

    @Override
    public final Integer invoke() {
        int count = ((Number) this.itemCount.invoke()).intValue();
        // Space taken by the gaps between items and the padding on both sides
        int offset = ((count - 1) * this.spacing) + (this.padding * 2);
        // The division truncates: 3 items, spacing 10, padding 20 and 1000 available give (1000 -
        // 60) / 3 = 313. Zero items throw ArithmeticException.
        return Integer.valueOf((((Number) this.available.invoke()).intValue() - offset) / count);
    }
}
