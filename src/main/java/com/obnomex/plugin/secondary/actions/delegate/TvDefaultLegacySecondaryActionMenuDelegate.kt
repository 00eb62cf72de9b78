package com.obnomex.plugin.secondary.actions.delegate

import app.layout7.ActionResult
import javax.inject.Inject

/**
 * The class has an empty body and no constructor parameters, so injection needs no dependencies.
 */
class TvDefaultLegacySecondaryActionMenuDelegate @Inject constructor() : ActionResult
