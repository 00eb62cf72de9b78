package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the remote app-launch's base URL String (resource applaunch_base_url).
 */
@Qualifier
annotation class ApplaunchBaseUrl
