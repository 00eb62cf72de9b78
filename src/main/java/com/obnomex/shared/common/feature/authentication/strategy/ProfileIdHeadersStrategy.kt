/*
 * Adds the current profile ID as a header when it is non-empty. From construction, it asks the
 * stored TokenAction to await a token each time the profile ID flow emits. Until setCallback is
 * called, emissions are skipped.
 */
package com.obnomex.shared.common.feature.authentication.strategy

import com.obnomex.utils.coroutines.DispatcherProvider
import headers.AdHeadersStrategy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import com.obnomex.component.profile.ProfileStoreSupplier
import tokens.TokenAction

class ProfileIdHeadersStrategy @Inject constructor(
    val profileStoreSupplier: ProfileStoreSupplier,
    dispatcherProvider: DispatcherProvider,
) : AdHeadersStrategy {

    /**
     * Null until setCallback is called.
     */
    private var callback: TokenAction? = null

    init {
        // Notify the callback whenever the profile changes
        CoroutineScope(Dispatchers.Default).launch {
            // Collection runs on a Default-dispatcher scope created in init and continues for as
            // long as that scope stays active.
            profileStoreSupplier.profileIdFlow().collect {
                // The safe call skips emissions that arrive before a callback is set.
                callback?.awaitToken()
            }
        }
    }

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        // The ID is read at request time. An empty string is treated as having no profile.
        val profileId = profileStoreSupplier.getProfileId()

        if (profileId.isNotEmpty()) {
            builder.addHeader("X-Auth-profile-id", profileId)
            return true
        }

        // Reached only for an empty ID, leaving the builder unchanged.
        return false
    }

    override fun setCallback(callback: TokenAction) {
        this.callback = callback
    }
}
