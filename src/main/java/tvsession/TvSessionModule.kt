package tvsession

import toothpick.config.Module

/**
 * Installed by the TV application layer. Nothing in the tree says what it binds, so it binds nothing yet.
 */
class TvSessionModule : Module()
