/*
 * Marker implementation of NielsenReporterKey with no members, created by injection.
 */
package com.obnomex.player.reporter.nielsen

import javax.inject.Inject
import nielsen.NielsenReporterKey

class GlobalNielsenReporterConfig @Inject constructor() : NielsenReporterKey
