/*
 * Marks the default focus border; borderOnFocus swaps in FocusBorder.Custom defaults.
 */
package app.compose4

data object DefaultFocusBorder : FocusBorder() {
    override fun toString(): String = "Default"
}
