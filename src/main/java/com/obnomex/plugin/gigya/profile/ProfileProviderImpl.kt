/*
 * Declares an injectable ProfileProvider built from a single AccountSupplier.
 */
package com.obnomex.plugin.gigya.profile

import account.AccountSupplier
import app.form5.ProfileProvider
import javax.inject.Inject

class ProfileProviderImpl @Inject constructor(
    val accountSupplier: AccountSupplier
) : ProfileProvider
