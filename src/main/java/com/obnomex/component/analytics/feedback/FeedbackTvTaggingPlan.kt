package com.obnomex.component.analytics.feedback

/**
 * Tagging plan of the TV feedback screen.
 */
interface FeedbackTvTaggingPlan {
    /**
     * Tags the feedback screen shown on the device with the given name.
     */
    fun onResult(deviceName: String)
}
