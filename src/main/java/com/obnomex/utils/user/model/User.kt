package com.obnomex.utils.user.model

/**
 * The logged-in user, as read from the account provider.
 */
interface User {
    val id: String
    val gender: Gender
    val birthYear: Int?
    val birthMonth: Int?
    val birthDay: Int?
    val firstName: String?
    val lastName: String?
    val thumbnailUrl: String?
    val photoUrl: String?
    val nickname: String?
    val about: String?
    val loginProvider: UserLoginProvider?

    /** The account e-mail, when the provider gives it. */
    val email: String?
        get() = null

    /** First and last name joined by a space; null when both are missing. */
    fun name(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }

    /** First and last name joined by a space, or the e-mail when both are missing or empty. */
    fun displayName(): String? =
        listOfNotNull(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { email }
}
