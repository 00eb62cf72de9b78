package app.player4

/**
 * Stateless singleton state: the player has nothing to play.
 */
data object Idle : PlayerState()
