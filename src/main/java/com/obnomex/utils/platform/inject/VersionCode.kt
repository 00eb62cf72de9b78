package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the app version code Long.
 */
@Qualifier
annotation class VersionCode
