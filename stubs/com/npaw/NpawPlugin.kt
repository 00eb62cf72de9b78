// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the plugin of one account; it builds video adapters and reports nothing.
package com.npaw

import android.content.Context
import com.npaw.analytics.video.VideoAdapter
import com.npaw.core.options.AnalyticsOptions

class NpawPlugin private constructor(
    val context: Context,
    val accountCode: String,
    val analyticsOptions: AnalyticsOptions,
) {

    /** Sends the events kept while offline; the stand-in keeps none. */
    fun fireOfflineEvents() {}

    fun videoBuilder(): VideoAdapter.Builder = VideoAdapter.Builder(analyticsOptions)

    class Builder(private val context: Context, private val accountCode: String) {
        private var analyticsOptions = AnalyticsOptions()

        fun setAnalyticsOptions(options: AnalyticsOptions): Builder = apply { analyticsOptions = options }

        fun build(): NpawPlugin = NpawPlugin(context.applicationContext ?: context, accountCode, analyticsOptions)
    }
}
