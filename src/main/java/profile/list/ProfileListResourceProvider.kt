package profile.list

/**
 * Gives the texts of the profile list screen.
 */
interface ProfileListResourceProvider
