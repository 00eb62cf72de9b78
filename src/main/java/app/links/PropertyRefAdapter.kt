/*
 * Reads and writes one of three properties on a bound receiver, chosen by id: id 0 uses the
 * layout-direction accessors of f_2, id 1 uses the ImageView image matrix, and any other id uses
 * the value of a ValueHolder.
 */
package app.links

import android.graphics.Matrix
import android.widget.ImageView
import holders.ValueHolder
import layout.Direction

/** Bound mutable property reference; [id] selects which property is read and written. */
class PropertyRefAdapter(
    flags: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    @JvmField val id: Int,
) : kotlin.jvm.internal.p_2(receiver, owner, name, signature, flags) {

    override fun get(): Any? = when (id) {
        0 -> {
            (this.receiver as androidx.compose.ui.platform.f_2).getLayoutDirection_2()
        }

        1 -> {
            (this.receiver as ImageView).imageMatrix
        }

        else -> (this.receiver as ValueHolder).value
    }

    /**
     * The receiver and the value are cast to the types that the id expects, so a receiver or value
     * of the wrong type throws ClassCastException.
     */
    override fun set(value: Any?) {
        when (id) {
            0 -> {
                androidx.compose.ui.platform.f_2.e(this.receiver as androidx.compose.ui.platform.f_2, value as Direction)
            }

            1 -> {
                (this.receiver as ImageView).imageMatrix = value as Matrix
            }

            else -> (this.receiver as ValueHolder).value = value
        }
    }
}
