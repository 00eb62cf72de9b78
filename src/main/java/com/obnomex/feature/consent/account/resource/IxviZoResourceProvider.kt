package com.obnomex.feature.consent.account.resource

/**
 * Gives the texts of the account consent screens.
 */
interface IxviZoResourceProvider
