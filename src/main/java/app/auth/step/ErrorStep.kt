/*
 * Error state as a singleton AuthStep; it carries no details.
 */
package app.auth.step

object ErrorStep : AuthStep(), AuthStepContract
