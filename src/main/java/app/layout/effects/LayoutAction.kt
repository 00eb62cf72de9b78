package app.layout.effects

/**
 * An action handled by the layout view model.
 */
interface LayoutAction
