package com.obnomex.utils.network.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the OkHttpClient that fetches the JWT.
 */
@Qualifier
annotation class JwtOkHttpClient
