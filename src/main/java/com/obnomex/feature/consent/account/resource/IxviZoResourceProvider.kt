package com.obnomex.feature.consent.account.resource

/**
 * Gives the texts of the account consent screens: the first-commit consent2.ConsentTextProvider,
 * under the name the consent feature's classes use.
 */
typealias IxviZoResourceProvider = consent2.ConsentTextProvider
