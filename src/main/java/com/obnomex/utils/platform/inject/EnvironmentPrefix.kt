/*
 * Qualifier annotation that marks the injected String bound to the environment prefix resource.
 */
package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

@Qualifier
annotation class EnvironmentPrefix
