package com.obnomex.plugin.consent.didomi.data

import io.reactivex.rxjava3.subjects.BehaviorSubject
import android.app.Application
import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.component.config.domain.ConfigImpl
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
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

    /**
     * Initializes Didomi once with the app's key, notice and country; the app-launch key
     * "didomiNoticeIdOverride", when set and not blank, replaces the notice id. If Didomi is
     * already initialized and ready, the instance is published again. Ready or failed, the
     * instance goes to didomiHolder (DidomiAction.INIT_CHECK tells the two apart); a failure to
     * initialize is tagged and the instance is published as well.
     */
    fun initialize() {
        // Locking on this stops two calls from both initializing Didomi.
        synchronized(this) {
            if (Didomi.getInstance().isInitialized()) {
                if (Didomi.getInstance().isReady()) {
                    didomiHolder.onNext(Didomi.getInstance())
                }
            } else {
                try {
                    val application = context.applicationContext as Application
                    val androidTvEnabled = context.resources.getBoolean(2131034117)
                    val countryCode = context.getString(2132017571)
                    val noticeId = (config as ConfigImpl).getStringOrNull("didomiNoticeIdOverride")
                        ?.takeUnless { it.isBlank() }
                        ?: context.getString(2132017636)
                    val apiKey = context.getString(2132017538)
                    Didomi.getInstance().initialize(
                        application,
                        DidomiInitializeParameters(
                            apiKey = apiKey,
                            noticeId = noticeId,
                            tvNoticeId = if (androidTvEnabled) noticeId else null,
                            androidTvEnabled = androidTvEnabled,
                            countryCode = countryCode
                        )
                    )
                    // Callbacks are registered only after initialize returns without throwing.
                    Didomi.getInstance().onReady { didomiHolder.onNext(Didomi.getInstance()) }
                    Didomi.getInstance().onError { didomiHolder.onNext(Didomi.getInstance()) }
                } catch (e: Exception) {
                    taggingPlan.trackDidomiInitError(e.javaClass.simpleName)
                    didomiHolder.onNext(Didomi.getInstance())
                }
            }
        }
    }
}
