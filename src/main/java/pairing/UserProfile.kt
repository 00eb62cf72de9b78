package pairing

import com.obnomex.utils.user.model.Gender
import com.obnomex.utils.user.model.User
import com.obnomex.utils.user.model.UserLoginProvider

/**
 * A user paired with this box, as listed by the pairing server. A missing gender reads as
 * UNKNOWN; the server gives no nickname, about text or login provider.
 */
class UserProfile(
    override val id: String,
    override val firstName: String?,
    override val lastName: String?,
    override val thumbnailUrl: String?,
    override val photoUrl: String?,
    override val email: String?,
    override val birthDay: Int?,
    override val birthMonth: Int?,
    override val birthYear: Int?,
    gender: Gender?,
    val accountCreationTimestamp: Long?,
    val lastLoginTimestamp: Long?,
) : User {
    override val gender: Gender = gender ?: Gender.UNKNOWN
    override val nickname: String?
        get() = null
    override val about: String?
        get() = null
    override val loginProvider: UserLoginProvider?
        get() = null
}
