package diagnostics

/**
 * The diagnostic overlay is not shown.
 */
data object Hidden : DiagnosticViewState
