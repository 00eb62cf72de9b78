package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the platform prefix String (resource platform_prefix).
 */
@Qualifier
annotation class PlatformPrefix
