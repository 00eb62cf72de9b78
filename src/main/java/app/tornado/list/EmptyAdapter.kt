/*
 * Adapter that always reports zero items, so RecyclerView has no position to create or bind a
 * holder for; both of those calls throw IllegalStateException if they are ever reached.
 */
package app.tornado.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty adapter
 * Only throws
 *
 */
class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw IllegalStateException("Empty adapter")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw IllegalStateException("Empty adapter")
    }

    override fun getItemCount(): Int = 0
}
