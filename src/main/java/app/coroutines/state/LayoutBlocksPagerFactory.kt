package app.coroutines.state

/**
 * Builds the pagers of the blocks of a layout; the view model holds it through this type.
 */
interface LayoutBlocksPagerFactory
