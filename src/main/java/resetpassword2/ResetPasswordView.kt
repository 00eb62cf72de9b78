package resetpassword2

/**
 * The reset-password screen, as its host knows it (ResetPasswordFragment); it declares nothing
 * beyond what the screen is.
 */
interface ResetPasswordView
