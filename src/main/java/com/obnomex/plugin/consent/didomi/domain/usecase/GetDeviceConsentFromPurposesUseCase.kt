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
import com.obnomex.plugin.consent.tcf.utils.repository.TcStringSupplier
import com.squareup.moshi.Moshi
import consent.ConsentStatusMapper
import consent.DidomiAction
import javax.inject.Inject
import lambdas.DeviceConsentLambda
import io.reactivex.rxjava3.core.Maybe

class GetDeviceConsentFromPurposesUseCase @Inject constructor(
    val filterDeviceConsent: FilterDeviceConsentUseCase,
    val getDidomiConfig: GetDidomiConfigUseCase,
    val didomiSdk: DidomiSdk,
    val tcStringSupplier: TcStringSupplier,
) {

    fun getDeviceConsent(): Maybe<*> {
        val moshi = Moshi.Builder().build()
        // The config must be a ConfigImpl at runtime. Any other Config implementation makes this
        // cast throw ClassCastException before any lookup.
        val appLaunchValues = (getDidomiConfig.config as ConfigImpl).appLaunchValues()
        // A missing app launch key simply means there is no purpose mapping.
        val mappingJson = try {
            ConfigImpl.requireAppLaunchValue(appLaunchValues, "didomiPurposeIdsMapping")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        // A missing key leaves config null. A literal JSON null also parses to null, and
        // DidomiConfig then gets no map.
        val config = mappingJson?.let {
            moshi.adapter<Map<String, String>>(
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                Util.NO_ANNOTATIONS,
                null,
            ).fromJson(it)
        }

        // With no purpose mapping this returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE early, so the SDK holder is never read.
        val purposeIdsMapping = DidomiConfig(config).purposeIdsMapping
            ?: return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE

        // Only the mapped purpose ids are checked for consent status. Purposes absent from the
        // mapping are ignored.
        val purposeSet = purposeIdsMapping.keys
        val consentDetails = SingleFlatMap(ObservableElementAtSingle(didomiSdk.didomiHolder, 0L, null), DidomiAction.INIT_CHECK)
            .map(ConsentStatusMapper(purposeSet))
            .map(ConsentDetailsMapper(purposeIdsMapping, this))
        return SingleFlatMapMaybe(consentDetails, DeviceConsentLambda(this, 4))
    }
}
