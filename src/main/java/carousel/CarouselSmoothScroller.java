/*
 * LinearSmoothScroller whose overrides report no distance to move and no scroll direction for any
 * target.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // A null vector gives LinearSmoothScroller no direction in which to search for an
        // off-screen target.
        return null;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
    }
}
