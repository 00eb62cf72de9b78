/*
 * Declares a root-level singleton implementing both UpdateAvatarConsumer and UpdateAvatarSupplier,
 * so one instance can back both interfaces.
 */
package com.obnomex.feature.profile.domain.updateavatar

import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarConsumer
import com.obnomex.feature.profile.domain.updateavatar.UpdateAvatarSupplier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateAvatarStore @Inject constructor() : UpdateAvatarConsumer, UpdateAvatarSupplier {
    init {
        MutableSharedFlow<Any>(1, 1, BufferOverflow.SUSPEND)
    }
}
