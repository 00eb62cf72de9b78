package app.updater

/**
 * The updater strategies that are asked, in turn, whether an update is available.
 */
interface UpdaterStrategyCollection
