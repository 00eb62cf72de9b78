/*
 * Immutable reset-password state: the starting email and an integer current view.
 */
package resetpassword

data class ResetPasswordState(
    val initialEmail: String = "",
    val currentView: Int = 0,
)
