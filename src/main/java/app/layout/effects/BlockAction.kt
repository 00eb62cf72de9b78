package app.layout.effects

/**
 * A change to one block of a shown layout.
 */
interface BlockAction
