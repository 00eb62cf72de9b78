/*
 * Same shape as ErrorWithCode. The text comes from the primary resource or from the code-based
 * lookup.
 */
package app.error3

import app.gigya3.GigyaResult

class ErrorWithMessage(errorResponse: GigyaResult, messageResId: Int? = null, override val count: Int? = null, override val message: String? = null): ErrorMessage(errorResponse, messageResId, count = count, message = message)
