package login

/**
 * Signs the user in through the web login, which WebAuthenticationUseCase is given. No caller in the tree
 * reads a member of it yet.
 */
interface WebLoginRepository
