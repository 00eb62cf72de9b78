package com.obnomex.player.reporter.nielsen

import nielsen.NielsenReporterKey

/**
 * The Nielsen reporter configuration is injected through the NielsenReporterKey binding
 * (GlobalNielsenReporterConfig).
 */
typealias NielsenReporterConfig = NielsenReporterKey
