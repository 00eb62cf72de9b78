package repository

import app.core2.Result

/**
 * Reads whether the parental filter is on for a profile.
 */
interface ParentalFilterRepository {
    suspend fun getNorreMex(profileId: String): Result<Boolean>
}
