package listener

/**
 * Told about the sleep timer of the player.
 */
interface SleepModeTimerStatusListener
