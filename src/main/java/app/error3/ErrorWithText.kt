/*
 * Has no primary resource, so its text always comes from the code-based lookup or the server
 * message.
 */
package app.error3

import app.gigya3.GigyaResult

class ErrorWithText(errorResponse: GigyaResult, override val count: Int? = null, override val message: String? = null): ErrorMessage(errorResponse, count = count, message = message)
