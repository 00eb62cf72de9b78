package emailvalidation

/**
 * Answers for the e-mail validation of the signed-in account (the sign-in provider implements it).
 */
interface EmailValidationRepository
