package converter

import com.obnomex.tornado.molecule.tabbar.TabBar

/**
 * The tab adapter's click callback: a tab entry's click reaches it through the holder's
 * ViewPagerScrollListener as (position, left edge, width, duration) and is handed to [tabBar] as a
 * page scroll, which selects the tab and tells the bar's listeners. The tab bar scrolls itself, so
 * the duration (300 ms from the listener) is not read.
 */
class TabClickListener(private val tabBar: TabBar) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(position: Any?, positionOffset: Any?, positionOffsetPixels: Any?, duration: Any?) =
        tabBar.onPageScrolled(position as Int, positionOffset as Float, positionOffsetPixels as Int)
}
