/*
 * Supplies edge coordinates from a CarouselLayoutManager's current size and padding, and passes 0
 * to the ActionResult constructor. Every value is read live from the manager, so results follow
 * layout changes without any caching.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class EndOrientationHelper extends ActionResult {
    public final CarouselLayoutManager layoutManager;

    public EndOrientationHelper(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int a() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Bottom edge inside the padding: a height of 1000 with bottom padding 40 gives 960.
        return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final int c() {
        return this.layoutManager.getWidth();
    }

    @Override
    public final int d() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        if (carouselLayoutManager.e()) {
            return carouselLayoutManager.getWidth();
        }
        return 0;
    }

    @Override
    public final int e() {
        // Top padding pairs with a() to span the padded vertical extent; with top padding 20 and
        // the numbers above, that is 20 to 960.
        return this.layoutManager.getPaddingTop();
    }
}
