package app.config5

/**
 * Write side of the config state store: the loader pushes each new config state into it.
 */
interface ConfigStateConsumer
