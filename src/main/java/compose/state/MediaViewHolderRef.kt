/*
 * Exposes the app.tornado.card TileViewHolder constructor as a View-to-holder function.
 */
package compose.state

import android.view.View
import app.tornado.card.TileViewHolder

val MediaViewHolderRef: (View) -> TileViewHolder = ::TileViewHolder
