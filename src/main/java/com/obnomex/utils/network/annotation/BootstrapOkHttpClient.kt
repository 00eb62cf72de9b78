package com.obnomex.utils.network.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the OkHttpClient used before the configuration is loaded.
 */
@Qualifier
annotation class BootstrapOkHttpClient
