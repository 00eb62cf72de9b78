/*
 * ControlCallbacks implementation whose state-change and dismiss callbacks do nothing, so reports
 * sent through it have no effect.
 */
package com.obnomex.feature.splash.domain.usecase.tasks.update

import app.job.ControlCallbacks

import javax.inject.Inject

class NoOpUpdateTaskTaggingPlan @Inject constructor() : ControlCallbacks {
    override fun onStateChanged(isReady: Boolean, isSatisfied: Boolean) = Unit

    override fun onDismiss() = Unit
}
