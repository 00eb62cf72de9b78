package com.obnomex.utils.platform.domain

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the device model.
 */
@Qualifier
@Retention(RUNTIME)
annotation class DeviceModel
