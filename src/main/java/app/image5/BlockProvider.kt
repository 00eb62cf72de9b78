package app.image5

/**
 * Marks an image view that crops its image itself once loaded: loadInto then asks for local
 * cropping instead of a remotely cropped image.
 */
interface BlockProvider
