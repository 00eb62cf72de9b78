package ui.card2

/**
 * Binds an entry of type [T] to its card in a mosaic grid.
 */
interface MosaicBinder<T>
