package app.premium2

/**
 * A screen state of the offers view models.
 */
interface ViewStateContract
