package app.view.draw

/**
 * Marks the holder that observes an ObservableImageView: while one is set, the view shows itself
 * only when it holds an image.
 */
interface ImageListener
