package com.obnomex.plugin.consent.didomi.data

import io.reactivex.rxjava3.subjects.BehaviorSubject
import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import io.didomi.sdk.Didomi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DidomiSdk @Inject constructor(
    private val context: Context,
    private val taggingPlan: DeviceConsentTaggingPlan,
    private val config: Config,
) {
    val didomiHolder = BehaviorSubject.create<Any>()

    /**
     * False while the holder yields null. Otherwise the held value is cast to Didomi, and the cast
     * throws if it holds anything else.
     */
    val isReady: Boolean
        get() = didomiHolder.value?.let { (it as Didomi).isReady } == true
}
