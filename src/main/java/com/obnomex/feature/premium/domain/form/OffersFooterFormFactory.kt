package com.obnomex.feature.premium.domain.form

/**
 * Builds the form shown under the premium offers.
 */
interface OffersFooterFormFactory
