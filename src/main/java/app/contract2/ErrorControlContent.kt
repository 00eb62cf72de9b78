/*
 * Describes what an error control shows: a required message plus an optional title, background,
 * icon, error code and up to two buttons. Each button is an ErrorAction that pairs its label,
 * drawable and accessibility text with an optional callback, and the whole value is a
 * ControlState.
 */
package app.contract2

import android.graphics.drawable.Drawable
import app.player.control2.ControlState
import com.obnomex.component.layout.domain.core.model.Icon

data class ErrorControlContent(
    val message: String,
    val title: String? = null,
    val backgroundDrawable: Drawable? = null,
    val icon: Icon? = null,
    val button1Action: ErrorAction? = null,
    val button2Action: ErrorAction? = null,
    val code: String? = null
) : ControlState {

    data class ErrorAction(
        val text: String?,
        val drawable: Drawable? = null,
        val contentDescription: String? = null,
        val actionRunnable: Function0<*>?
    ) {
        /**
         * Prints as Action rather than ErrorAction, listing fields in declaration order.
         */
        override fun toString(): String =
            "Action(text=$text, drawable=$drawable, contentDescription=$contentDescription, actionRunnable=$actionRunnable)"
    }
}
