package config.ready

import app.core2.Result

/**
 * Tells whether a profile is a kid profile; a failure carries the error message.
 */
interface IsProfileKidUseCase {
    suspend fun isProfileKid(profileUid: String?): Result<Boolean>
}
