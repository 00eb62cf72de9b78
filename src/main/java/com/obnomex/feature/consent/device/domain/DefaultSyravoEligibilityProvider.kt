/*
 * Implements SetPredicate by rejecting everything: accepts returns false for any set, null
 * included.
 */
package com.obnomex.feature.consent.device.domain

import app.selection.SetPredicate
import javax.inject.Inject

class DefaultSyravoEligibilityProvider @Inject constructor() : SetPredicate {
    override fun accepts(item: Set<String>?): Boolean = false
}
