package com.obnomex.tornado.compose.molecule.basicbutton

/**
 * The visual state of a basic button, which selects its colours and borders.
 */
enum class BasicButtonState {
    Enabled,
    Disabled,
    Focused,
    Selected,
}
