/*
 * Open base for errors with an optional primary resource. ErrorWithTitle extends it.
 */
package app.error3

import app.gigya3.GigyaResult

open class GenericError(errorResponse: GigyaResult, messageResId: Int? = null, override val count: Int? = null, override val message: String? = null): ErrorMessage(errorResponse, messageResId, count = count, message = message)
