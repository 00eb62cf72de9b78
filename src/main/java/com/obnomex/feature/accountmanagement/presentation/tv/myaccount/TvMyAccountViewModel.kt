/*
 * Builds the TV account screen's state once, during construction, from two app launch values in
 * the config: a long and a short account information link. A missing key leaves that link as an
 * empty string instead of failing construction. The StateFlow starts with both links empty and is
 * replaced before init finishes.
 */
package com.obnomex.feature.accountmanagement.presentation.tv.myaccount

import androidx.lifecycle.ViewModel
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class TvMyAccountViewModel @Inject constructor(config: Config) : ViewModel() {
    val state = MutableStateFlow(State())

    init {
        val configImpl = config as ConfigImpl
        val longLinkValues = configImpl.getAppLaunchValues()
        val longLink = try {
            // A MissingAppLaunchKeyException for this key is caught below and becomes an empty
            // long link, so the screen still gets a State.
            ConfigImpl.getRequiredValue(longLinkValues, "accountInformationLongUrl")
        } catch (e: MissingAppLaunchKeyException) {
            ""
        }
        val shortLinkValues = configImpl.getAppLaunchValues()
        val shortLink = try {
            // Handled the same way as the long link: a missing key yields an empty short link.
            ConfigImpl.getRequiredValue(shortLinkValues, "accountInformationShortUrl")
        } catch (e: MissingAppLaunchKeyException) {
            ""
        }
        state.value = State(
            longLink = longLink,
            shortLink = shortLink,
        )
    }

    data class State(
        val longLink: String = "",
        val shortLink: String = "",
    )
}
