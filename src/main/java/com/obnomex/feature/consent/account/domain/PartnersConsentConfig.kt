package com.obnomex.feature.consent.account.domain

/**
 * Partner consent settings from the app config. The bound implementation is read through its own
 * type.
 */
interface PartnersConsentConfig
