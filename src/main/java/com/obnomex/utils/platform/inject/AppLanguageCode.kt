package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the app language code String (resource app_language_code).
 */
@Qualifier
annotation class AppLanguageCode
