package app.player4

/**
 * Stateless singleton state: the player waits for data before it can go on playing.
 */
data object Buffering : PlayerState()
