/*
 * Holds the Context from which IxviZoRepositoryImpl reads its consent type string array.
 */
package com.obnomex.feature.consent.account.data.repository

import android.content.Context
import consentrepository.AccountConsentTypeRepository
import javax.inject.Inject

class IxviZoTypeRepositoryImpl @Inject constructor(
    val context: Context
) : AccountConsentTypeRepository
