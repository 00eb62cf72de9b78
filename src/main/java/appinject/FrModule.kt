package appinject

import toothpick.config.Module

/**
 * Installed by the concrete application. Nothing in the tree says what it binds, so it binds nothing yet.
 */
class FrModule : Module()
