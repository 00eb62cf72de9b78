/*
 * Loading state of the auth flow, one shared object without fields.
 */
package app.auth.step

object LoadingStep : AuthStep(), AuthStepContract
