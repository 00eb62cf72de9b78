/*
 * Shares avatar selections between screens through one flow that replays the latest avatar.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import androidx.lifecycle.ViewModel
import com.obnomex.feature.profile.domain.model.Avatar
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

public class SharedUpdateAvatarViewModel @Inject constructor() : ViewModel() {

    /**
     * Replay 1 gives a late collector the last avatar sent; emit suspends once the one extra slot
     * is full.
     */
    private val _avatarSelections = MutableSharedFlow<Avatar>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    public val avatarSelectionsFlow: MutableSharedFlow<Avatar> = _avatarSelections

}
