package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the app version name String.
 */
@Qualifier
annotation class VersionName
