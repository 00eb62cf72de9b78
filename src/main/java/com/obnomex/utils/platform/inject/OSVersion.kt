package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the Android release String (Build.VERSION.RELEASE).
 */
@Qualifier
annotation class OSVersion
