/*
 * Wraps a drawable and forwards only the state values accepted by the filter predicate, while
 * reporting the inner drawable's constant state rather than one of its own.
 */
package app.service.icon

import android.graphics.drawable.Drawable

class FilteredStateDrawable(
    private val drawable: Drawable,
    private val filter: (state: Int) -> Boolean,
) : DrawableWrapper(drawable) {

    override fun setState(stateSet: IntArray): Boolean {
        val filteredList = stateSet.filter(filter)
            .toIntArray()
        return wrappedDrawable.setState(filteredList)
    }

    override fun getConstantState(): ConstantState? {
        return drawable.constantState
    }
}
