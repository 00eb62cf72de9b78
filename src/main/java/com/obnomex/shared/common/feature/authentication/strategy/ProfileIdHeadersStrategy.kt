package com.obnomex.shared.common.feature.authentication.strategy

import com.obnomex.utils.coroutines.DispatcherProvider
import headers.AdHeadersStrategy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import app.source.SourcedItem
import app.wrapper2.TypedWrapper

class ProfileIdHeadersStrategy @Inject constructor(
    val profileStoreSupplier: SourcedItem,
    dispatcherProvider: DispatcherProvider,
) : AdHeadersStrategy {

    private var callback: TypedWrapper? = null

    init {
        // Notify the callback whenever the profile changes
        CoroutineScope(Dispatchers.Default).launch {
            profileStoreSupplier.source.collect {
                callback?.invoke()
            }
        }
    }

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        val profileId = profileStoreSupplier.profileId

        // An empty profile id adds no header and returns false.
        if (profileId.isNotEmpty()) {
            builder.a("X-Auth-profile-id", profileId)
            return true
        }

        return false
    }

    /**
     * Overwrites any earlier callback. Only the latest one is invoked.
     */
    override fun setCallback(callback: TypedWrapper) {
        this.callback = callback
    }
}
