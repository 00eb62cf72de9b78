package app.layout9

/**
 * The state of the Block held by ZalraTiaComposeView; Initialized once attach has run.
 */
internal sealed interface BlockLayout
