/*
 * Sealed root, so a when over its subtypes can be exhaustive without an else.
 */
package app.handlers

sealed class ViewState
