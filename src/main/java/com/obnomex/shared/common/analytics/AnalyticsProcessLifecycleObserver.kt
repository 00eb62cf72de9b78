package com.obnomex.shared.common.analytics

import startup.StartupTaggingPlan

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import javax.inject.Inject

class AnalyticsProcessLifecycleObserver @Inject constructor(
    private val taggingPlan: StartupTaggingPlan
) : DefaultLifecycleObserver {

    /**
     * True only until the first onStart, so trackAppLaunch receives true once per observer
     * instance.
     */
    private var firstStart = true

    override fun onStart(owner: LifecycleOwner) {
        taggingPlan.trackAppLaunch(firstStart)
        firstStart = false
    }
}
