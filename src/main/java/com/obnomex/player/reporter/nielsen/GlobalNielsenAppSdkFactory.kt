/*
 * Marker implementation of NielsenSdkKey with no members, created by injection.
 */
package com.obnomex.player.reporter.nielsen

import javax.inject.Inject
import nielsen.NielsenSdkKey

class GlobalNielsenAppSdkFactory @Inject constructor() : NielsenSdkKey
