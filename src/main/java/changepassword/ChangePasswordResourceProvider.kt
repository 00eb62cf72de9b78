package changepassword

/**
 * Gives the texts of the change password form.
 */
interface ChangePasswordResourceProvider
