/*
 * Derives an optional, filtered device consent from the Didomi SDK. The purpose mapping is read
 * from the app launch config and parsed when the method is called. The SDK part is only assembled
 * as a lazy Rx chain. Once subscribed, it takes the first Didomi instance and runs its init check.
 * It then maps purpose statuses to consent details and pairs them with the current TC string for
 * filtering. An empty result means there is no usable device consent.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import com.squareup.moshi.internal.Util
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import com.squareup.moshi.Types
import app.consent.mapping.ConsentDetailsMapper
import app.didomi.DidomiConfig
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import consent.tcf.TcStringProvider as TcStringSupplier
import com.squareup.moshi.Moshi
import consent.ConsentStatusMapper
import consent.DidomiAction
import javax.inject.Inject
import app.consent7.DeviceConsents
import app.consent7.UnknownConsent
import app.consent7.VendorConsentDetails
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.plugin.consent.tcf.utils.repository.TcStringManager
import io.didomi.sdk.Didomi
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Maybe

class GetDeviceConsentFromPurposesUseCase @Inject constructor(
    val filterDeviceConsent: FilterDeviceConsentUseCase,
    val getDidomiConfig: GetDidomiConfigUseCase,
    val didomiSdk: DidomiSdk,
    val tcStringSupplier: TcStringSupplier,
) {

    fun getDeviceConsent(): Maybe<*> {
        val moshi = Moshi.Builder().build()
        // The config must be a ConfigImpl; any other Config implementation makes this cast throw
        // ClassCastException before anything else runs.
        val appLaunchValues = (getDidomiConfig.config as ConfigImpl).getAppLaunchValues()
        // A missing app launch key simply means there is no purpose mapping.
        val mappingJson = try {
            ConfigImpl.getRequiredValue(appLaunchValues, "didomiPurposeIdsMapping")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        val config = mappingJson?.let {
            // Parses the JSON object into a String-to-String map. Only the missing-key case is
            // caught above, so malformed JSON makes fromJson throw out of getDeviceConsent.
            moshi.adapter<Map<String, String>>(
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                Util.NO_ANNOTATIONS,
                null,
            ).fromJson(it)
        }

        // With no purpose mapping this returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE early, so the SDK holder is never read.
        val purposeIdsMapping = DidomiConfig(config).purposeIdsMapping
            ?: return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE

        // The mapping's keys form the purpose set handed to ConsentStatusMapper, while the whole
        // map goes to ConsentDetailsMapper.
        val purposeSet = purposeIdsMapping.keys
        // Index 0 with a null default takes the holder's first emitted instance. If the holder
        // completes without emitting, this Single fails with NoSuchElementException. INIT_CHECK
        // then turns that instance into a Single<Didomi> before the two mapping steps.
        val consentDetails = SingleFlatMap(ObservableElementAtSingle(didomiSdk.didomiHolder, 0L, null), DidomiAction.INIT_CHECK as Function<Any, SingleSource<Didomi>>)
            .map(ConsentStatusMapper(purposeSet))
            .map(ConsentDetailsMapper(purposeIdsMapping as Map<Any?, Any?>, this))
        return SingleFlatMapMaybe(consentDetails) { details: List<ConsentDetails> ->
            // No purpose, or any purpose still unset, gives no device consent; otherwise the
            // consents go with the current TC string through the device consent filter.
            if (details.isEmpty() || details.any { it.form == ConsentDetails.Form.NOT_SET }) {
                Maybe.empty()
            } else {
                // The supplier must be a TcStringManager. While its subject holds no value,
                // UnknownConsent is paired with the details instead.
                val tcString = (tcStringSupplier as TcStringManager).tcStringSubject.value ?: UnknownConsent
                Maybe.just(filterDeviceConsent.filter(DeviceConsents(details, VendorConsentDetails(tcString))))
            }
        }
    }
}
