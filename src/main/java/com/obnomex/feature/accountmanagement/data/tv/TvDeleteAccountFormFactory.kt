package com.obnomex.feature.accountmanagement.data.tv

/**
 * Builds the TV form that deletes the account.
 */
interface TvDeleteAccountFormFactory
