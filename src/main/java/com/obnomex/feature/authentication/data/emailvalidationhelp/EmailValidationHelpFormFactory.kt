package com.obnomex.feature.authentication.data.emailvalidationhelp

/**
 * Builds the e-mail validation help form.
 */
interface EmailValidationHelpFormFactory
