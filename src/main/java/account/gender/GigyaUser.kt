/*
 * Adapts an Account to the User interface by casting it to AccountImpl and reading its uid, login
 * provider and profile. The profile reference is taken once at construction, but each getter reads
 * from it on every access instead of caching values. Gender and login provider values are mapped
 * onto the User enums.
 */
package account.gender

import com.obnomex.component.account.domain.profile.ProfileGender
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.utils.user.model.Gender
import com.obnomex.utils.user.model.UserLoginProvider

import account.Account
import profile.getStringValue
import com.obnomex.utils.user.model.User

data class GigyaUser(private val account: Account) : User {
    /**
     * The cast throws ClassCastException when the account is not an AccountImpl, so construction
     * fails for any other Account type.
     */
    private val profile = (account as AccountImpl).profile

    /**
     * Requires a non-null uid; the !! throws NullPointerException otherwise.
     */
    override val id: String
        get() = (account as AccountImpl).uid!!
    override val gender: Gender
        get() = when ((profile as ProfileImpl).gender) {
            ProfileGender.MALE -> Gender.MALE
            ProfileGender.FEMALE -> Gender.FEMALE
            ProfileGender.UNKNOWN -> Gender.UNKNOWN
        }
    override val birthYear: Int?
        get() = (profile as ProfileImpl).birthYear
    override val birthMonth: Int?
        get() = (profile as ProfileImpl).birthMonth
    override val birthDay: Int?
        get() = (profile as ProfileImpl).birthDay
    override val firstName: String?
        get() = (profile as ProfileImpl).firstName
    override val lastName: String?
        get() = (profile as ProfileImpl).lastName
    /**
     * Thumbnail, photo, about and email are read by string key rather than through typed
     * properties.
     */
    override val thumbnailUrl: String?
        get() = (profile as ProfileImpl).getStringValue("thumbnailURL")
    override val photoUrl: String?
        get() = (profile as ProfileImpl).getStringValue("photoURL")
    /**
     * Always null; the profile is never consulted.
     */
    override val nickname: String?
        get() = null
    override val about: String?
        get() = (profile as ProfileImpl).getStringValue("about")
    override val email: String?
        get() = (profile as ProfileImpl).getStringValue("email")

    override val loginProvider: UserLoginProvider?
        get() = (account as AccountImpl).loginProvider?.let {
            when (it) {
                "site" -> UserLoginProvider.EMAIL
                "facebook" -> UserLoginProvider.FACEBOOK
                "googleplus" -> UserLoginProvider.GOOGLE
                "apple" -> UserLoginProvider.APPLE
                else -> UserLoginProvider.UNKNOWN
            }
        }
}
