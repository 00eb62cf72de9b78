package com.obnomex.utils.platform.domain

import javax.inject.Qualifier

/**
 * Qualifies the device brand.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceBrand
