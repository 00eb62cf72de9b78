/*
 * Turns a user and auth step pair into a LoginSuccess result, with the pair's second element
 * becoming the navigation event.
 */
package app.sociallogin

import app.auth.step.AuthStep
import app.form.social.LoginResult
import app.form.social.LoginResult.LoginSuccess
import com.obnomex.utils.user.model.User
import io.reactivex.rxjava3.functions.Function

object SocialLoginResultMapper : Function<Pair<User, AuthStep>, LoginResult> {
    override fun apply(it: Pair<User, AuthStep>): LoginResult {
        return LoginSuccess(
            user = it.first,
            navigationEvent = it.second
        )
    }
}
