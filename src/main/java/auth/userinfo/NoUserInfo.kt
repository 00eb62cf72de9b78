/*
 * Singleton UserInfoBase with no uid fields; its toString gives "None".
 */
package auth.userinfo

data object NoUserInfo : UserInfoBase() {

    override fun toString() = "None"
}
