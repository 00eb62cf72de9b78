package com.obnomex.plugin.tealium

import analytics.tealium2.TealiumParamsInjector
import javax.inject.Inject

/**
 * Takes no dependencies, so injection needs no bindings to build it.
 */
class DefaultTealiumParamsInjector @Inject constructor() : TealiumParamsInjector
