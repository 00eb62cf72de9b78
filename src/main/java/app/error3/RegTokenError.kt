/*
 * Carries a regToken beside the error. resolveText does not use the regToken.
 */
package app.error3

import app.gigya3.GigyaResult

class RegTokenError(errorResponse: GigyaResult, val regToken: String, messageResId: Int? = null, override val count: Int? = null, override val message: String? = null): ErrorMessage(errorResponse, messageResId, count = count, message = message)
