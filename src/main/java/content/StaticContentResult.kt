/*
 * Closed set of static content load outcomes: Success or Error.
 */
package content

sealed interface StaticContentResult
