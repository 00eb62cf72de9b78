package app.ui.style

/**
 * The style of a layout container (column, row): its padding, alignment and arrangement.
 */
interface ContainerStyle
