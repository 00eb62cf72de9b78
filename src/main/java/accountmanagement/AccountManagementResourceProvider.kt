package accountmanagement

/**
 * Gives the texts of the account management screens.
 */
interface AccountManagementResourceProvider
