/*
 * Keeps the latest DeviceConsents and publishes it to Rx subscribers; applyConfig updates the
 * readable config first, then emits the value to the shared stream.
 */
package app.config6

import app.consent7.DeviceConsents
import io.reactivex.rxjava3.core.Observable

object ConsentStore {

    var config: DeviceConsents = DeviceConsents()
        private set

    /**
     * Created with no value, so subscribers get nothing before the first applyConfig call, and
     * after that the latest value as soon as they subscribe.
     */
    private val consentSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<DeviceConsents>()
    /**
     * Drops any value equal to the one before it.
     */
    private val stream = consentSubject.distinctUntilChanged()
    val apiClient: Observable<DeviceConsents>
        get() = stream

    private val adTargetingConsent = stream.map(AdTargetingConsentFunction).distinctUntilChanged()
    val analyticsConsent = stream.map(AnalyticsConsentFunction).distinctUntilChanged()
    private val personalizationConsent = stream.map(PersonalizationConsentFunction).distinctUntilChanged()
    private val multiDeviceConsent = stream.map(MultiDeviceConsentFunction).distinctUntilChanged()

    fun applyConfig(config: DeviceConsents) {
        this.config = config
        consentSubject.onNext(config)
    }
}
