package app.layout9

/**
 * The state of the Block held by ZalraTiaComposeView; Initialized once attach has run.
 */
internal sealed interface BlockLayout

/** The state before attach: there is nothing to show yet. */
internal data object Uninitialized : BlockLayout
