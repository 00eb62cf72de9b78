package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the platform code String (resource platform_code).
 */
@Qualifier
annotation class PlatformCode
