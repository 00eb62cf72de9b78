/*
 * Stateless singleton ViewState case; all uses share this one object.
 */
package app.handlers

object LoadingState : ViewState()
