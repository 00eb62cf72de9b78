/*
 * Sealed base for player states; here only Error carries data, a PlayerEngineError.
 */
package app.player4

sealed class PlayerState {
    data class Error(val error: PlayerEngineError) : PlayerState()
}
