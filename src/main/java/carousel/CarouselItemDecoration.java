/*
 * Item decoration that draws one line per keylines entry over the RecyclerView, after its children
 * are drawn. The stroke width comes from a dimension resource and the colour from blending two
 * fixed colours. The line runs along the y axis or the x axis, depending on the
 * CarouselLayoutManager's d() flag, and its endpoints are read from the manager's b_4 object.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Starts empty, so onDrawOver draws nothing until entries are added; it then draws one line
     * per entry, duplicates included.
     */
    public final List<DispatchEntry> keylines;
    public final Paint paint = new Paint();

    public CarouselItemDecoration() {
        this.keylines = new ArrayList<>();
        // These initial stroke settings are replaced during each onDrawOver pass: the width once
        // per pass and the colour once per entry.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281); // Magenta
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        onDrawOver(canvas, parent);
        // Looked up on every draw, so the width follows the current resources, for example after a
        // density change.
        float strokeWidth = parent.getResources().getDimension(2131165794);
        paint.setStrokeWidth(strokeWidth);

        for (DispatchEntry dispatchEntry : this.keylines) {
            // Blend magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // Each channel is mixed as blue*ratio + magenta*(1-ratio); with a ratio of 0 every
            // channel comes out exactly as magenta's.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

            // The parent's layout manager must be a CarouselLayoutManager; otherwise this cast
            // throws ClassCastException.
            if (((CarouselLayoutManager) parent.getLayoutManager()).d()) {
                // Line along the y axis
                float end = ((CarouselLayoutManager) parent.getLayoutManager()).b_4.e();
                float start = ((CarouselLayoutManager) parent.getLayoutManager()).b_4.a();
                canvas.drawLine(0.0f, end, 0.0f, start, this.paint);
            } else {
                // Line along the x axis
                float start = ((CarouselLayoutManager) parent.getLayoutManager()).b_4.b();
                float end = ((CarouselLayoutManager) parent.getLayoutManager()).b_4.c();
                canvas.drawLine(start, 0.0f, end, 0.0f, this.paint);
            }
        }
    }
}
