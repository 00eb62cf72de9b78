/*
 * Holds one immutable snapshot of a button's displayed state. Every field has a default, so
 * ButtonState() is enabled and unchecked, with no text or icon and a click that does nothing.
 */
package app.basicbutton

import app.compose4.DpadNavigationInterceptor
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

data class ButtonState(
    val text : CharSequence? = null,
    val icon : IconItem? = null,
    val onClick : () -> Unit = {},
    val dpadNavigationInterceptor : DpadNavigationInterceptor? = null,
    val basicButtonState: BasicButtonState = BasicButtonState.Enabled,
    val isChecked: Boolean = false,
    val checkable: Boolean = false,
    // Theme attribute of the default button style
    val style : Int = 2130970192
)
