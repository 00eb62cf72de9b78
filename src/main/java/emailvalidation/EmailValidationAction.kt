package emailvalidation

/**
 * What the e-mail validation screen asks its view model (EmailValidationViewModel.onAction) to do.
 */
interface EmailValidationAction

/** Goes on as done (the address is taken as validated). */
data object Continue : EmailValidationAction

/** Opens the change of address from the entry point the screen was started with. */
data object ChangeEmail : EmailValidationAction

/** Fetches the account again and moves to the step that follows. */
data object Check : EmailValidationAction

/** Sends the code again. */
data object Signal : EmailValidationAction

/** Moves to the step that follows. */
data object Verify : EmailValidationAction
