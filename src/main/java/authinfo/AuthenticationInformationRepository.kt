package authinfo

/**
 * Keeps the authentication information of the signed-in user.
 */
interface AuthenticationInformationRepository
