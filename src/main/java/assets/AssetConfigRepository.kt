package assets

/**
 * Gives the player's asset settings.
 */
interface AssetConfigRepository
