/*
 * Holds the injected Context, which SfrConnect reads to get its content resolver.
 */
package com.obnomex.plugin.sfr.domain.usecase.user

import android.content.Context
import javax.inject.Inject

class DefaultSfrUserListenerUpdate @Inject constructor(
    val context: Context
) : UserUpdateListenerUseCase
