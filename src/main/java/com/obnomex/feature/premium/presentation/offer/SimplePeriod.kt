package com.obnomex.feature.premium.presentation.offer

import javax.inject.Qualifier

/**
 * Qualifies the period resources that name a period without its count (month, year).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SimplePeriod
