/*
 * RecyclerView list adapter showing tab titles as TabEntry views, diffed by string equality, with
 * the item at selectedPosition marked as selected. Binding gives each entry its index, title,
 * selection state and a ViewPagerScrollListener built from its holder, and every holder carries
 * the click callback.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obnomex.tornado.molecule.tabbar.TabEntry

class TabAdapter(
    private val onTabClick: Function4<Any?, Any?, Any?, Any?, Any?>
) : ListAdapter<String, TabAdapter.TabViewHolder>(TabDiffCallback()) {

    /**
     * Read only while binding, so a change shows only after the affected items are rebound.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = position == selectedPosition

        // The cast needs tab_entry's root view to be a TabEntry, or binding throws
        // ClassCastException.
        val entry = holder.itemView as TabEntry
        entry.index = position
        entry.setTitle(item)
        entry.setSelected(isSelected)
        entry.setTabBarListener(ViewPagerScrollListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_entry, parent, false)
        return TabViewHolder(view, onTabClick)
    }

    class TabDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and contents are both plain string equality, so duplicate titles count as the
         * same item when diffing.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    class TabViewHolder(
        itemView: View,
        val onTabClick: Function4<Any?, Any?, Any?, Any?, Any?>
    ) : RecyclerView.ViewHolder(itemView)
}
