/*
 * Exposes the app.tile TileViewHolder constructor as a View-to-holder function.
 */
package compose.state

import android.view.View
import app.tile.TileViewHolder

val ItemViewHolderRef: (View) -> TileViewHolder = ::TileViewHolder
