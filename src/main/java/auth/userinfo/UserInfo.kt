/*
 * Sealed UserInfoBase branch that adds prefixedUid, inherited by AuthenticatedUserInfo.
 */
package auth.userinfo

sealed class UserInfo : UserInfoBase() {

    abstract val prefixedUid: String
}
