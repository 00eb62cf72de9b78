/*
 * Singleton ViewState subtype with no fields, so equality is identity.
 */
package app.handlers

object SuccessState : ViewState()
