/*
 * Exposes the ImageCardViewHolder constructor as a View-to-holder function.
 */
package compose.state

import android.view.View
import tornado.holder.ImageCardViewHolder

val ImageCardViewHolderRef: (View) -> ImageCardViewHolder = ::ImageCardViewHolder
