package app.layout.effects

/**
 * A state of the layout screen: loading, content, or error or empty.
 */
interface BlockLayoutState
