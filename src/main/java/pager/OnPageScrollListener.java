/*
 * Callback for scroll progress: a page position, the fraction scrolled past it, and the same
 * offset in pixels.
 */
package pager;

public interface OnPageScrollListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
