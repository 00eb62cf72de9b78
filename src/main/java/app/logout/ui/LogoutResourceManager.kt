package app.logout.ui

/**
 * Gives the texts of the logout dialog.
 */
interface LogoutResourceManager
