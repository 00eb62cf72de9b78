/*
 * Injectable implementation of the legacy secondary action menu delegate that adds no members of
 * its own.
 */
package com.obnomex.plugin.secondary.actions.delegate

import layout.LegacySecondaryActionMenuDelegate
import javax.inject.Inject

class TvDefaultLegacySecondaryActionMenuDelegate @Inject constructor() : LegacySecondaryActionMenuDelegate
