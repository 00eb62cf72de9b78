package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the AppLaunch name String (resource applaunch_name).
 */
@Qualifier
annotation class ApplaunchName
