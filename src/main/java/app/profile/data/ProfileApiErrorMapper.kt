/*
 * Converts a profile API exception into a ProfileError.HttpError carrying the error's status and
 * message; both are null when the exception has no error body or no nested error.
 */
package app.profile.data

import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import app.core2.ErrorData
import profileerror.ProfileError

object ProfileApiErrorMapper : (ProfileApiErrorException) -> ProfileError {
    override fun invoke(error: ProfileApiErrorException): ProfileError {

        val code = error.profileApiError?.error?.status
        val description = error.profileApiError?.error?.message

        return ProfileError.HttpError(ErrorData(code, description))
    }
}
