/*
 * Always uses the sign-in title resource as its primary text.
 */
package app.error3

import app.gigya3.GigyaResult

class ErrorWithTitle(errorResponse: GigyaResult, override val count: Int? = null, override val message: String? = null): GenericError(errorResponse, R.string.wyz_title_sign_in, count, message)
