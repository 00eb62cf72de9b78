/*
 * Singleton ViewState subtype holding no data; one instance is shared everywhere.
 */
package app.handlers

object IdleState : ViewState()
