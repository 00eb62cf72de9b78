/*
 * Wraps a given View in a new CoverBinding; VerticalCoverFactoryReference uses it as its holder
 * creator.
 */
package compose.state

import android.view.View
import app.tv.cover.CoverBinding

val VerticalCoverHolderFactoryReference = fun(view: View): CoverBinding {
    return CoverBinding(view)
}
