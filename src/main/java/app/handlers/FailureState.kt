/*
 * Stateless singleton ViewState case, compared by identity, not by fields.
 */
package app.handlers

object FailureState : ViewState()
