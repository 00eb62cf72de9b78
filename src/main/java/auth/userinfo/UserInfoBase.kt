/*
 * Sealed root shared by NoUserInfo and UserInfo, so a when over it can be exhaustive.
 */
package auth.userinfo

sealed class UserInfoBase
