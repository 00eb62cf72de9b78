/*
 * Lists the kinds of failure a profile operation can report, and each kind can carry optional
 * ErrorData.
 */
package profileerror

import app.core2.ErrorData

/**
 * Because the class is sealed, a when over ProfileError can cover these five data classes
 * exhaustively.
 */
sealed class ProfileError(errorData: ErrorData? = null) {
    data class AddProfileMaxProfileError(val errorData: ErrorData? = null) : ProfileError()
    data class HttpError(val errorData: ErrorData? = null) : ProfileError()
    data class NullProfileError(val errorData: ErrorData? = null) : ProfileError()
    data class ParseProfileError(val errorData: ErrorData? = null) : ProfileError()
    data class UserNotConnected(val errorData: ErrorData? = null) : ProfileError()
}
