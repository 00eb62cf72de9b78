package pairingusecase

import app.core2.Result
import com.obnomex.utils.user.model.User

/**
 * Finds the user paired with this device under the given id.
 */
interface FindPairedUserByIdUseCase {
    suspend fun findById(id: String): Result<User>
}
