package tv.grid

/**
 * Binds an item to its template in a grid.
 */
interface GridItemBinder
