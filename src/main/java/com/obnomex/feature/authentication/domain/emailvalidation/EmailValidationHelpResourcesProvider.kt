package com.obnomex.feature.authentication.domain.emailvalidation

/**
 * Gives the texts of the e-mail validation help form.
 */
interface EmailValidationHelpResourcesProvider
