/*
 * Holds one L-banner ad's links and trackings, and returns a new list of the trackings whose event
 * matches.
 */
package ads.banner

import app.ads2.Tracking

data class LBannerAdItem(
    val clickThrough: String?,
    val errorTrackingUrls: List<String>,
    val trackings: List<Tracking>,
    val imageUrl: String?
) {
    fun filterTrackings(event: String): ArrayList<Tracking> = ArrayList(trackings.filter { it.event == event })
}
