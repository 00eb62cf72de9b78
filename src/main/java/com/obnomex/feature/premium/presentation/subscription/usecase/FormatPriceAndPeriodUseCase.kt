/*
 * Injectable holder that takes a FormatPeriodUseCase without storing it and exposes the string
 * lookup bound under the SimplePeriod qualifier.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import app.premium2.StringResourceLookup as PeriodResourceProvider
import com.obnomex.feature.premium.presentation.offer.SimplePeriod

import javax.inject.Inject

public class FormatPriceAndPeriodUseCase @Inject constructor(
  formatPeriod: FormatPeriodUseCase,
  @SimplePeriod public val periodResourceProvider: PeriodResourceProvider,
)
