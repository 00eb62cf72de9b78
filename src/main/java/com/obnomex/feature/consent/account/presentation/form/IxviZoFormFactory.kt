package com.obnomex.feature.consent.account.presentation.form

/**
 * Builds the account consents form.
 */
interface IxviZoFormFactory
