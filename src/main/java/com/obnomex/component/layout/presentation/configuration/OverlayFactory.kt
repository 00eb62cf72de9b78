package com.obnomex.component.layout.presentation.configuration

import javax.inject.Qualifier

/**
 * Qualifies the template and block factories of the overlay layout.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OverlayFactory
