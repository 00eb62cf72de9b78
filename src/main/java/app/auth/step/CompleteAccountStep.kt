package app.auth.step

/**
 * The signed-in account misses required fields and must be completed; one shared instance.
 */
object CompleteAccountStep : AuthStep(), AuthStepContract
