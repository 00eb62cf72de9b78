/*
 * Joins several child adapters into one list, with each child occupying a contiguous run of
 * positions starting at its entry's offset. A composite position is mapped to a child by
 * findEntryIndex and made local by subtracting that offset. View types are renumbered globally and
 * mapped back through ViewTypeWrapper. Offsets and the total are computed lazily on the first
 * getItemCount, and each EntryObserver re-sends its child's notifications with the offset added.
 * Children are observed only while this adapter itself has observers.
 */
package app.grid2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableScatterMap

class CompositeAdapter(vararg adapters: RecyclerView.Adapter<RecyclerView.ViewHolder>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Refreshable,
    ItemSource {

    /**
     * Lets a global view type be traced back to the child that produced it and that child's own
     * view type.
     */
    class ViewTypeWrapper(
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        val viewType: Int
    )

    /**
     * offset is the composite position of this child's first item, the sum of the item counts of
     * the non-null entries before it.
     */
    class AdapterEntry(
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        val observer: RecyclerView.AdapterDataObserver,
        var offset: Int
    )

    /**
     * Sized once in init; removeAdapter nulls a slot instead of shrinking the array, so each
     * EntryObserver's adapterIndex stays valid.
     */
    val entries: Array<AdapterEntry?>
    private val wrapperByViewType = MutableScatterMap<Int, ViewTypeWrapper>()
    /**
     * Per child, maps local view type to global view type; mappings are never removed, so global
     * ids stay stable.
     */
    private val viewTypeMappings = MutableScatterMap<RecyclerView.Adapter<RecyclerView.ViewHolder>, MutableIntObjectMap<Int>>()

    /**
     * -1 means offsets are not computed yet; getItemCount fills this in, and EntryObserver ignores
     * child events until then.
     */
    private var cachedItemCount = -1
    private val itemDecoration: CompositeItemDecoration

    override fun getSource(): PositionedItemDecoration = itemDecoration

    /**
     * Each child gets its own observer, which knows the child's slot and adds the current offset
     * to every position before re-notifying.
     */
    inner class EntryObserver(val adapterIndex: Int) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (cachedItemCount != -1) {
                entries.getOrNull(adapterIndex) ?: return
                // A full change may alter the child's size arbitrarily, so every offset and the
                // cached count are recomputed before a whole-list refresh.
                updateOffsets()
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (cachedItemCount != -1) {
                val entry = entries.getOrNull(adapterIndex) ?: return
                val offset = entry.offset
                notifyItemRangeChanged(positionStart + offset, itemCount)
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (cachedItemCount != -1) {
                val entry = entries[adapterIndex] ?: return
                // Later children shift down by the inserted count. With offsets 0, 5, 8, inserting
                // 2 items at local position 3 of the first child makes the others 7 and 10 and
                // notifies composite positions 3 and 4.
                for (i in adapterIndex + 1 until entries.size) {
                    entries[i]?.let { it.offset += itemCount }
                }
                cachedItemCount += itemCount
                notifyItemRangeInserted(positionStart + entry.offset, itemCount)
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (cachedItemCount != -1) {
                val entry = entries[adapterIndex] ?: return
                val offset = entry.offset
                // A range move is sent as single moves, ordered so that no move disturbs an item
                // still waiting. Moving 2 items from 2 to 5 at offset 10 sends 13 to 16, then 12
                // to 15; the backward case goes front to back.
                if (fromPosition < toPosition) {
                    // move things fonward
                    for (i in itemCount - 1 downTo 0) {
                        notifyItemMoved(fromPosition + i + offset, toPosition + i + offset)
                    }
                } else {
                    for (i in 0 until itemCount) {
                        notifyItemMoved(fromPosition + i + offset, toPosition + i + offset)
                    }
                }
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (cachedItemCount != -1) {
                val entry = entries[adapterIndex] ?: return
                for (i in adapterIndex + 1 until entries.size) {
                    entries[i]?.let { it.offset -= itemCount }
                }
                cachedItemCount -= itemCount
                notifyItemRangeRemoved(positionStart + entry.offset, itemCount)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            if (cachedItemCount != -1) {
                val entry = entries.getOrNull(adapterIndex) ?: return
                notifyItemRangeChanged(positionStart + entry.offset, itemCount, payload)
            }
        }
    }

    init {
        // Null adapters are dropped, so indexes here count only the non-null ones.
        val nonNulls = adapters.filterNotNull()
        entries = Array<AdapterEntry?>(nonNulls.size) { index ->
            val adapter = nonNulls[index]
            AdapterEntry(adapter, EntryObserver(index), 0)
        }
        for ((adapterIndex, adapter) in nonNulls.withIndex()) {
            if (adapter is ItemSource) {
                val source = adapter.source
                if (source != null) {
                    // chain the child's position converter with this adapter's mapping
                    // A composite position becomes this child's local position, or -1 outside it.
                    // With offset 10 and itemCount 5, position 12 gives 2 and position 15 gives -1.
                    val converter = { position: Int ->
                        val entry = entries[adapterIndex]
                        val local = if (entry != null) position - entry.offset else -1
                        if (entry != null && local in 0 until entry.adapter.itemCount) local else -1
                    }
                    val currentConverter = source.positionConverter
                    // The child's existing positionConverter runs first, and its result then goes
                    // through this child's mapping.
                    source.positionConverter = { position ->
                        converter(currentConverter(position))
                    }
                }
            }
        }
        itemDecoration = CompositeItemDecoration(this)
    }

    /**
     * Picks the last non-null entry starting at or before position: with offsets 0, 5, 8, position
     * 6 gives 1 and position 8 gives 2. An empty child shares its offset with the next child, so
     * the later entry wins; no match gives 0.
     */
    fun findEntryIndex(position: Int): Int {
        val index = entries.indexOfLast { entry -> entry != null && position >= entry.offset }
        return if (index < 0) 0 else index
    }

    /**
     * The child first reports removal of all its items while its entry and observer are still in
     * place, so the EntryObserver shifts later offsets and informs the composite's observers. Only
     * then is the slot cleared and the observer detached, which is needed only if one was
     * registered.
     */
    fun removeAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val entry = entries.find { it: AdapterEntry? -> it?.adapter === adapter } ?: return
        val entryIndex = entries.indexOf(entry)
        adapter.notifyItemRangeRemoved(0, adapter.itemCount)
        entries[entryIndex] = null
        if (hasObservers()) {
            adapter.unregisterAdapterDataObserver(entry.observer)
        }
        // Offsets are recomputed from scratch, and then later children that are Refreshable are
        // refreshed, because their composite positions have moved.
        updateOffsets()
        entries
            .asSequence()
            .drop(entryIndex + 1)
            .mapNotNull { it?.adapter }
            .forEach {
                if (it is Refreshable) {
                    it.notifyDataSetChanged()
                }
            }
    }

    private fun updateOffsets() {
        var offset = 0
        // With item counts 5, 3, 4 the offsets become 0, 5, 8 and the cached count 12; null slots
        // are skipped.
        entries.forEach { entry ->
            if (entry != null) {
                entry.offset = offset
                offset += entry.adapter.itemCount
            }
        }
        cachedItemCount = offset
    }

    override fun getItemCount(): Int {
        if (cachedItemCount == -1) {
            updateOffsets()
        }
        return cachedItemCount
    }

    /**
     * New global ids are handed out in order of first sight, using the wrapper map's size. If
     * child A's type 0 is seen first it becomes 0, then child B's type 0 becomes 1, then A's type
     * 3 becomes 2.
     */
    override fun getItemViewType(position: Int): Int {
        val entryIndex = findEntryIndex(position)
        // Throws if the position falls in a cleared slot.
        val entry = entries[entryIndex] ?: error("No adapter exists at index $entryIndex")
        val localViewType = entry.adapter.getItemViewType(position - entry.offset)
        val typeMap = viewTypeMappings.getOrPut(entry.adapter) { MutableIntObjectMap() }
        return typeMap[localViewType]
            ?: wrapperByViewType
                .size
                .also { newViewType ->
                    typeMap[localViewType] = newViewType
                    wrapperByViewType.put(newViewType, ViewTypeWrapper(entry.adapter, localViewType))
                }
    }

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        for (entry in entries) {
            entry?.adapter?.onAttachedToRecyclerView(recycler)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[findEntryIndex(position)] ?: return
        entry.adapter.onBindViewHolder(holder, position - entry.offset)
    }

    /**
     * viewType must be a global id produced by getItemViewType; an unknown one throws at the
     * non-null assertion.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val wrapper = wrapperByViewType[viewType]
        return wrapper!!.adapter.onCreateViewHolder(parent, wrapper.viewType)
    }

    override fun onDetachedFromRecyclerView(recycler: RecyclerView) {
        for (entry in entries) {
            entry?.adapter?.onDetachedFromRecyclerView(recycler)
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val viewType = holder.itemViewType
        val wrapper = wrapperByViewType[viewType]
        return wrapper!!.adapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewType = holder.itemViewType
        val wrapper = wrapperByViewType[viewType]
        wrapper?.adapter?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewType = holder.itemViewType
        val wrapper = wrapperByViewType[viewType]
        wrapper?.adapter?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewType = holder.itemViewType
        val wrapper = wrapperByViewType[viewType]
        wrapper?.adapter?.onViewRecycled(holder)
    }

    /**
     * Children are subscribed only when the first outside observer arrives, and unsubscribed below
     * when the last one leaves.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        if (!hasObservers()) {
            for (entry in entries) {
                entry?.let {
                    it.adapter?.registerAdapterDataObserver(entry.observer)
                }
            }
        }
        super.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        if (!hasObservers()) {
            for (entry in entries) {
                entry?.let {
                    it.adapter?.unregisterAdapterDataObserver(entry.observer)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val entry = entries[findEntryIndex(position)] ?: return
        entry.adapter.onBindViewHolder(holder, position - entry.offset, payloads)
    }

}
