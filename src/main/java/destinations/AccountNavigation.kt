package destinations

/**
 * A screen of the account flow that an account screen asks its host to open: the registration or the password reset,
 * each with the e-mail already typed (null when none was).
 */
sealed class AccountNavigation {
    data class Register(val email: String?) : AccountNavigation()

    data class ResetPassword(val email: String?) : AccountNavigation()
}
