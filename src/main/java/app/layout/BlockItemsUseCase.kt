package app.layout

/**
 * Loads the items of a block.
 */
interface BlockItemsUseCase
