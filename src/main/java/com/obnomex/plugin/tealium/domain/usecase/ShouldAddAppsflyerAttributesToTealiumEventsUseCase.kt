/*
 * Holds an injected Android Context; Toothpick builds it through its factory.
 */
package com.obnomex.plugin.tealium.domain.usecase

import android.content.Context

import javax.inject.Inject

class ShouldAddAppsflyerAttributesToTealiumEventsUseCase @Inject constructor(
    val context: Context
)
