package com.obnomex.feature.authentication.data.linkaccount

/**
 * Builds the form that links a social login to an existing account.
 */
interface LinkAccountFormFactory
