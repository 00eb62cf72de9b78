package app.account.emailvalidation

/**
 * Gives the texts of the e-mail validation screens.
 */
interface EmailValidationResourcesProvider
