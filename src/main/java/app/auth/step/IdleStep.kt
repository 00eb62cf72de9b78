/*
 * Idle state singleton of the auth flow, holding no data.
 */
package app.auth.step

object IdleStep : AuthStep(), AuthStepContract
