/*
 * Holds a paired user's profile fields, with the birth date split into separate day, month and
 * year.
 */
package pairing2

import com.obnomex.utils.user.model.Gender

/**
 * Every property has a default, so no arguments are needed; lastLoginTimestamp alone is read-only.
 */
data class PairedUserEntity(
    var id: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var thumbnailUrl: String? = null,
    var photoUrl: String? = null,
    var email: String? = null,
    var birthDay: Int? = null,
    var birthMonth: Int? = null,
    var birthYear: Int? = null,
    var gender: Gender? = null,
    var accountCreationTimestamp: Long? = null,
    val lastLoginTimestamp: Long? = null
)
