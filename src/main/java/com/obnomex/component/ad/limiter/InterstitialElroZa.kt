package com.obnomex.component.ad.limiter

import javax.inject.Qualifier

/**
 * Qualifier for the interstitial ad limiter.
 */
@Qualifier
annotation class InterstitialElroZa
