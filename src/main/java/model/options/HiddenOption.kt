package model.options

/**
 * The option that the menus list only when hidden options are shown.
 */
data object HiddenOption : MenuOption
