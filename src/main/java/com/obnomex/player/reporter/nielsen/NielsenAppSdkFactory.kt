package com.obnomex.player.reporter.nielsen

import nielsen.NielsenSdkKey

/**
 * The Nielsen SDK factory is injected through the NielsenSdkKey binding (GlobalNielsenAppSdkFactory).
 */
typealias NielsenAppSdkFactory = NielsenSdkKey
