package model.options

/**
 * An option listed in a menu of the player controls.
 */
interface MenuOption
