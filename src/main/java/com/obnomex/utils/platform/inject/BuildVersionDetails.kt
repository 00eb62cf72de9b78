/*
 * Qualifier annotation that marks the injected String holding build version details.
 */
package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

@Qualifier
annotation class BuildVersionDetails
