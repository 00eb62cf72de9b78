package app.coroutines.state

/**
 * Builds the pagers of the items of a block; the view model holds it through this type.
 */
interface ItemsPagerFactory
