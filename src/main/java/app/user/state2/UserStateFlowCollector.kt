package app.user.state2

import account.UserState
import com.obnomex.shared.common.user.UserStateUpdateReporterImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each user state to the account tagging plan: a login identifies the user, a change of
 * the logged-in user's details is a profile update. Nothing is reported while nobody is logged in.
 */
class UserStateFlowCollector(private val reporter: UserStateUpdateReporterImpl) : FlowCollector<UserState> {

    override suspend fun emit(value: UserState) {
        when (value) {
            is UserState.LoggedIn -> reporter.accountTaggingPlan.trackUserIdentify(value.user)
            is UserState.UserChanged -> reporter.accountTaggingPlan.trackProfileUpdate(value.user)
            is UserState.Anonymous -> Unit
        }
    }
}
