/*
 * Holds a JSON adapter for the per-category purpose ID sets, created once for each use case
 * instance.
 */
package com.obnomex.plugin.consent.tcf.utils.domain.usecase

import com.obnomex.plugin.consent.tcf.utils.model.TcfConsentDetailsFromPurposeIds
import com.squareup.moshi.Moshi
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

/**
 * Use case for consent details from purpose IDs.
 */
class GetConsentDetailsFromPurposeIdsUseCase @Inject constructor(config: Config) {
    private val consentDetailsAdapter =
        Moshi.Builder().build().adapter(TcfConsentDetailsFromPurposeIds::class.java)

}
