/*
 * Wraps a caught Throwable as the failing static content outcome.
 */
package content

data class Error(val error: Throwable) : StaticContentResult
