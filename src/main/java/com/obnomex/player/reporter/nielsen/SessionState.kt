package com.obnomex.player.reporter.nielsen

/**
 * The state of a Nielsen measurement session, driven by the player state.
 */
enum class SessionState {
    UNINITIALIZED,
    STARTED,
    STOPPED,
    ENDED,
}
