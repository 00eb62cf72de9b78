/*
 * Places the held measured item at offset (0, 0) in whichever layout scope invokes it.
 */
package app.lambda

import layout.MeasuredItem

class BindingCallback(
    @JvmField val binding: MeasuredItem
) : (MeasuredItem.LayoutScopeItem) -> Unit {

    override fun invoke(o: MeasuredItem.LayoutScopeItem) {
        MeasuredItem.LayoutScopeItem.place(o, binding, 0, 0)
    }
}
