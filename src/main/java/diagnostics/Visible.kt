package diagnostics

/**
 * A shown diagnostic state whose diagnostic data is required, never null.
 */
data class Visible(val diagnosticData: DiagnosticData) : DiagnosticViewState
