package coldstart

/**
 * Counts the cold starts of the app.
 */
interface ColdStartCounter
