package app.account4

/**
 * Links a social login to the account it conflicts with.
 */
interface SocialLinkAccountRepository
