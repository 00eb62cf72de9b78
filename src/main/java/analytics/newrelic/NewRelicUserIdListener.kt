package analytics.newrelic

import com.newrelic.agent.android.NewRelic
import io.reactivex.rxjava3.functions.Consumer
import account.UserState

internal object NewRelicUserIdListener : Consumer<UserState> {
    override fun accept(userState: UserState) {
        // LoggedIn and UserChanged both tag the user id. Anonymous removes the "userId" attribute.
        when (userState) {
            is UserState.LoggedIn -> NewRelic.setUserId(userState.user.id)
            is UserState.UserChanged -> NewRelic.setUserId(userState.user.id)
            is UserState.Anonymous -> NewRelic.removeAttribute("userId")
        }
    }
}
