package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the launcher label String (resource app_launcher_name).
 */
@Qualifier
annotation class AppLauncherLabel
