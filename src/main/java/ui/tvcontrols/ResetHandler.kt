/*
 * Wraps three callbacks into one selection handler.
 */
package ui.tvcontrols

import model.options.MenuOption

internal class ResetHandler(
    private val onSelect: (Any?) -> Unit,
    private val onUnfocus: (Boolean) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Both modes call onSelect with the cast value, then onUnfocus(false), then onDismiss(false);
     * mode 0 expects a MenuOption, and any other mode expects a Float.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val option = value as MenuOption
                onSelect(option)
                onUnfocus(false)
                onDismiss(false)
            }
            else -> {
                value as Float
                onSelect(value)
                onUnfocus(false)
                onDismiss(false)
            }
        }
    }
}
