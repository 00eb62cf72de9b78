/*
 * Stateless singleton ViewState case; every reference shares this one object.
 */
package app.handlers

object EmptyState : ViewState()
