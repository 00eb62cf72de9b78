/*
 * Declares an injectable use case that receives app-rating preferences, a clock, config, a
 * cold-start count supplier, a tagging plan and a dispatcher provider through its constructor.
 */
package com.obnomex.feature.apprating.domain.usecase

import apprating.AppRatingPreferences as AppRatingPreferencesHelper
import appratingtagging.AppRatingTaggingPlan
import com.obnomex.utils.time.clock.ClockRepository
import app.core2.ColdStartCountSupplier
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Each dependency is held only as a private constructor field, and none is exposed to callers.
 */
class CanShowAppRatingUseCase @Inject constructor(
    private val preferencesHelper: AppRatingPreferencesHelper,
    private val clockRepository: ClockRepository,
    private val config: Config,
    private val coldStartCountSupplier: ColdStartCountSupplier,
    private val appRatingTaggingPlan: AppRatingTaggingPlan,
    private val dispatcherProvider: DispatcherProvider
)
