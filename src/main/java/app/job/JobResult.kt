/*
 * Carries a job's success flag, whether its child tasks may run, and string attributes.
 */
package app.job

data class JobResult(
    val succeeded: Boolean,
    val canExecuteChildrenTask: Boolean,
    val attributes: Map<String, String> = emptyMap(),
)
