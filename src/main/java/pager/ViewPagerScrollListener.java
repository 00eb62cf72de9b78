/*
 * Forwards each scroll callback to the tab holder's click handler with the same three values plus
 * a fixed 300L.
 */
package pager;

public final class ViewPagerScrollListener implements OnPageScrollListener {
    public final TabAdapter.TabViewHolder holder;

    public ViewPagerScrollListener(TabAdapter.TabViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.holder.getOnTabClick().invoke(position, positionOffset, positionOffsetPixels, 300L);
    }
}
