/*
 * Rx mapper from the retrievable-purchases flag to a navigation: true gives
 * RetrievablePurchasesNavigation, false gives NoRetrievablePurchasesNavigation.
 */
package com.obnomex.feature.onboarding.presentation

import io.reactivex.rxjava3.functions.Function

object RetrievablePurchasesMapper : Function<Boolean, Any> {
    override fun apply(hasRetrievablePurchases: Boolean): Any =
        if (hasRetrievablePurchases) RetrievablePurchasesNavigation else NoRetrievablePurchasesNavigation
}
