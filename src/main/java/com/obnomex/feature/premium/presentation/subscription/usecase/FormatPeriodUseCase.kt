/*
 * Injectable class with no constructor dependencies and no members; FormatPriceAndPeriodUseCase
 * takes it.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import javax.inject.Inject

public class FormatPeriodUseCase @Inject constructor()
