package accountlogin

/**
 * Signs the user in with a social provider.
 */
interface SocialLoginRepository
