package resources

/**
 * Strings of the credits screens. The bound implementation is read through its own type.
 */
interface CreditsResourceProvider
