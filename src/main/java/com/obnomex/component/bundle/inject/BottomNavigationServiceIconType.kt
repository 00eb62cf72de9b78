package com.obnomex.component.bundle.inject

import javax.inject.Qualifier

/**
 * Qualifies the service icon type of the bottom navigation.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BottomNavigationServiceIconType
