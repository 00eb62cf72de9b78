package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the capacity token String (resource capacity_token).
 */
@Qualifier
annotation class CapacityToken
