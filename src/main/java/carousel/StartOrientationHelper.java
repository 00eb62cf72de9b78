/*
 * Supplies edge coordinates from a CarouselLayoutManager's size and padding, and passes 1 to the
 * ActionResult constructor. The vertical values span the full height with no padding, while the
 * horizontal ones stay inside the left and right padding.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class StartOrientationHelper extends ActionResult {
    public final CarouselLayoutManager layoutManager;

    public StartOrientationHelper(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int a() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int b() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int c() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Right edge inside the padding: a width of 800 with right padding 30 gives 770, paired
        // with b() as the left padding.
        return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final int e() {
        return 0;
    }
}
