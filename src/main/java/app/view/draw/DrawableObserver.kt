package app.view.draw

/**
 * Told by a PlaceholderImageView each time its image is set (a drawable, a resource or a uri,
 * the placeholder included).
 */
fun interface DrawableObserver {
    fun onDrawableChanged()
}
