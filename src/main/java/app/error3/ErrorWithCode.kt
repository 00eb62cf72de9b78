/*
 * An error with an optional primary message resource and no fallback.
 */
package app.error3

import app.gigya3.GigyaResult

class ErrorWithCode(errorResponse: GigyaResult, messageResId: Int? = null, override val count: Int? = null, override val message: String? = null): ErrorMessage(errorResponse, messageResId, count = count, message = message)
