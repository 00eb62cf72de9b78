/*
 * Exposes the ui.card3 CardViewHolder constructor as a View-to-holder function.
 */
package compose.state

import android.view.View
import ui.card3.CardViewHolder

val PosterViewHolderRef: (View) -> CardViewHolder = ::CardViewHolder
