package changeemail

/**
 * Gives the texts of the change e-mail forms.
 */
interface ChangeEmailResourceProvider
