package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

/**
 * Qualifier for the version name String of the shared app library.
 */
@Qualifier
annotation class BedrockVersionName
