package app.appbar;

import D1.f0_2;

import android.view.View;

public class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        super();
        this.view = view;
    }

    public final void applyOffsets() {
        // The amount is the wanted top (layoutTop + offsetTop) minus the current top. For example,
        // layoutTop 100, offsetTop -30 and top 100 give -30. The left edge goes back to
        // layoutLeft.
        f0_2.l(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
        f0_2.k(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
    }
}
