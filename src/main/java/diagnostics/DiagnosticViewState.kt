package diagnostics

/**
 * What the player's diagnostic overlay shows: nothing, or the latest diagnostic snapshot.
 */
sealed interface DiagnosticViewState
