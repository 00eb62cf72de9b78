package com.obnomex.feature.premium.presentation.subscription.usecase

import com.obnomex.feature.premium.presentation.offer.PeriodResourceProvider
import com.obnomex.feature.premium.presentation.offer.SimplePeriod

import javax.inject.Inject

public class FormatPriceAndPeriodUseCase @Inject constructor(
  formatPeriod: FormatPeriodUseCase,
  @SimplePeriod public val periodResourceProvider: PeriodResourceProvider,
)
