/*
 * Keeps the tagging plan's gigyaId in line with the user state: logged-in users supply their user
 * ID, subscribed users their profile ID, and logging out sets it to null.
 */
package analytics.tealium2

import com.obnomex.plugin.tealium.TealiumTaggingPlan
import user.UserState

class UserIdUpdater(private val taggingPlan: TealiumTaggingPlan) : io.reactivex.rxjava3.functions.Consumer<UserState> {
    override fun accept(userState: UserState) {
        val userId = when (userState) {
            is UserState.LoggedIn -> {
                userState.user.id
            }
            is UserState.Subscribed -> {
                userState.profile.id
            }
            is UserState.LoggedOut -> {
                null
            }
        }

        taggingPlan.gigyaId = userId
    }
}
