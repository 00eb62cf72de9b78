/*
 * Sealed UserInfo branch that adds a non-null uid, which every subclass must supply.
 */
package auth.userinfo

sealed class AuthenticatedUserInfo : UserInfo() {
    abstract val uid: String
}
