/*
 * Qualifier annotation that marks the injected String naming the TV device type.
 */
package com.obnomex.utils.platform.inject

import javax.inject.Qualifier

@Qualifier
annotation class DeviceTypeName
