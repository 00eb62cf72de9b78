package ads.registry

/**
 * The listeners registered with an [owner]: the ad playback tracker keeps one
 * [AdsLoaderHolder][app.dalvitra.AdsLoaderHolder] per started ads loader here, and the loaders reach the
 * tracker through [owner]. The loaders add and remove their holders on the main thread.
 */
class AdListenerRegistry<T>(val owner: Any) {
    val listeners = ArrayList<T>()
}
