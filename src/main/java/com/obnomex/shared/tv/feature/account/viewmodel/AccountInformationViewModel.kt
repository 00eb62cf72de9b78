/*
 * Computes the account information screen's state once, at creation: when getUser returns a user,
 * it reads the website domain and the account-deletion flag from config and posts one Loaded
 * state; when it returns null, nothing is posted.
 */
package com.obnomex.shared.tv.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.player.events.PlayerEventListener
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import com.obnomex.utils.user.model.User
import app.user.state.UserSessionState

class AccountInformationViewModel @Inject constructor(
    userSupplier: UserSessionState,
    val accountDeletionTaggingPlan: PlayerEventListener,
    config: Config,
) : ViewModel() {
    /**
     * Holds nothing when getUser returned null; postValue delivers on the main thread later, so
     * observers see Loaded only after construction.
     */
    val uiState: MutableLiveData<State> = MutableLiveData<State>()
    val dialogEvents: MutableLiveData<Event> = MutableLiveData<Event>()

    init {
        val user: User? = userSupplier.getUser()
        if (user != null) {
            // Config must be a ConfigImpl, otherwise this cast throws and the view model is not
            // created.
            val safeConfig: ConfigImpl = config as ConfigImpl
            val appLaunchMap: Map<String, String> = safeConfig.getAppLaunchValues()
            var websiteDomainName: String? = null
            try {
                // A missing key leaves the domain null rather than failing.
                websiteDomainName = ConfigImpl.getRequiredValue(appLaunchMap, "domainNameWebSite")
            } catch (_: MissingAppLaunchKeyException) {
            }

            val accountDeletionEnabled = safeConfig.getBooleanOrDefault("accountDeletionEnabled", false)
            uiState.postValue(State.Loaded(user, websiteDomainName, accountDeletionEnabled))
        }
    }

    sealed class State {
        class Loaded(
            val user: User,
            val websiteDomainName: String?,
            val deletionEnabled: Boolean,
        ) : State()
    }

    sealed class Event

}
