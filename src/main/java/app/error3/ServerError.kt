/*
 * Uses the fatal-error resource instead of the server message, unless a code-specific resource
 * exists.
 */
package app.error3

import app.gigya3.GigyaResult

class ServerError(errorResponse: GigyaResult, override val count: Int? = null, override val message: String? = null): ErrorMessage(errorResponse,
    fallbackResId = R.string.wyz_fatal_error_message, count = count, message = message)
