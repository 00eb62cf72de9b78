package replaycontrol

/**
 * Gives the replay controls their texts and resources (the Android one reads them from a context).
 */
interface ReplayControlResourceManager
