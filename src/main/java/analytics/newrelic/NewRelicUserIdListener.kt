package analytics.newrelic

import com.newrelic.agent.android.NewRelic
import io.reactivex.rxjava3.functions.Consumer
import user.UserState

internal object NewRelicUserIdListener : Consumer<UserState> {
    override fun accept(userState: UserState) {
        // LoggedIn and Registered both tag the user id. LoggedOut removes the "userId" attribute.
        when (userState) {
            is UserState.LoggedIn -> NewRelic.setUserId(userState.user.id)
            is UserState.Registered -> NewRelic.setUserId(userState.user.id)
            is UserState.LoggedOut -> NewRelic.removeAttribute("userId")
        }
    }
}
