package authentication

import toothpick.config.Module

/**
 * Installed by the application. Nothing in the tree says what it binds, so it binds nothing yet.
 */
class EmailVerificationModule : Module()
