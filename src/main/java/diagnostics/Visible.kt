package diagnostics

/**
 * An ActionResult whose diagnostic data is required, never null.
 */
data class Visible(val diagnosticData: DiagnosticData) : ActionResult
