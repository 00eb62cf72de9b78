/*
 * Models an ad spot as one of two kinds: a playable ad with media files, click-through, tracking
 * and verification data, or a placeholder that carries only an optional list of playable adBuffets
 * and a duration.
 */
package app.ads2

sealed class AdSpotItem {
    abstract val durationInMillis: Long?
    abstract val adBuffets: List<AdSpotItem>?

    data class PlayableAdSpotItem(
        val id: String?,
        val title: String,
        val clickThrough: String?,
        override val durationInMillis: Long?,
        val mediaFiles: List<MediaFile>?,
        val errorTrackingUrls: List<String>,
        val trackings: List<Tracking>,
        val verification: List<Verification>,
        val skipOffset: Long? = null,
        override val adBuffets: List<PlayableAdSpotItem>? = null
    ) : AdSpotItem() {

        // Returns a new mutable list of the trackings whose event equals the given one; a null
        // argument matches only null events, and no match gives an empty list.
        fun filterTrackings(event: String?): ArrayList<Tracking> {
            return trackings.filterTo(ArrayList()) { it.event == event }
        }

        override fun toString(): String =
            "PlayableDalviTraAdSpotItem(id=$id, title=$title, clickThrough=$clickThrough, durationInMillis=$durationInMillis, mediaFiles=$mediaFiles, errorTrackingUrls=$errorTrackingUrls, trackings=$trackings, verification=$verification, skipOffset=$skipOffset, adBuffets=$adBuffets)"
    }

    /**
     * Unlike the playable kind, a placeholder has no media, and its duration defaults to null.
     */
    data class PlaceholderAdSpotItem(
        override val adBuffets: List<PlayableAdSpotItem>?,
        override val durationInMillis: Long? = null
    ) : AdSpotItem() {
        override fun toString(): String =
            "PlaceholderDalviTraAdSpotItem(adBuffets=$adBuffets, durationInMillis=$durationInMillis)"
    }
}
