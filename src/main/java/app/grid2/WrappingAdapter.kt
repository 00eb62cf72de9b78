/*
 * Adds an optional header row before another adapter's items and an optional footer row after
 * them. A header shifts every wrapped position by extraItemOffset. Rows are resolved header first,
 * then footer, and otherwise passed to the wrapped adapter; holders are routed by view type at
 * creation and by their recorded class afterwards. getItemCount refreshes cachedItemCount, which
 * the footer checks rely on. Inner observers stay attached only while this adapter has observers
 * itself.
 */
package app.grid2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class WrappingAdapter(
    internal val wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    @JvmField internal val header: ExtraItem? = null,
    @JvmField internal val footer: ExtraItem? = null,
    @JvmField internal val hideWhenEmpty: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExpandableAdapter, ItemSource {

    /**
     * Recorded when the header or footer holder is first created; until then isHeaderHolder and
     * isFooterHolder return false.
     */
    private var firstViewHolderClass: Class<*>? = null
    private var secondViewHolderClass: Class<*>? = null

    private val headerObserver = HeaderObserver()
    private val footerObserver = FooterObserver()
    /**
     * Stays -1 until getItemCount runs, and every getItemCount call overwrites it with the wrapped
     * adapter's count.
     */
    @JvmField internal var cachedItemCount: Int = -1

    @JvmField internal val extraItemOffset = if (header != null) 1 else 0

    private val wrappedObserver = PositionAdapterObserver(this)

    init {
        // Chain this adapter into the wrapped source's position converter
        if (wrappedAdapter is ItemSource) {
            val itemDecor = wrappedAdapter.getSource()
            if (itemDecor != null) {
                val fillPositions = { position: Int -> position - extraItemOffset }
                val oldLambda = itemDecor.positionConverter
                // Composes the position maps: with a header and an identity converter, row 5
                // becomes wrapped item 4. A wrapper built on another wrapper subtracts its own
                // offset on top.
                itemDecor.positionConverter = { position: Int -> fillPositions(oldLambda(position)) }
            }
        }
    }

    override fun getSource(): PositionedItemDecoration? {
        return (wrappedAdapter as? ItemSource)?.getSource()
    }

    /**
     * Example: 3 wrapped items with a header and a footer put the footer at row 4 (header 0, items
     * 1 to 3); with a footer only, it sits at row 3.
     */
    fun getFooterPosition(): Int {
        val headerLocal = header
        val footerLocal = footer
        return when {
            (footerLocal != null) && (headerLocal != null) -> cachedItemCount + 1
            (footerLocal != null) && (headerLocal == null) -> cachedItemCount
            else -> RecyclerView.NO_POSITION
        }
    }

    fun isFooterHolder(holder: RecyclerView.ViewHolder): Boolean =
        secondViewHolderClass?.isInstance(holder) == true

    fun isHeaderHolder(holder: RecyclerView.ViewHolder): Boolean =
        firstViewHolderClass?.isInstance(holder) == true

    override fun equals(other: Any?): Boolean {
        if (other !is WrappingAdapter) return false
        return header == other.header &&
            wrappedAdapter == other.wrappedAdapter &&
            footer == other.footer
    }

    override fun getItemCount(): Int {
        cachedItemCount = wrappedAdapter.itemCount
        // With hideWhenEmpty, an empty wrapped adapter hides the header and footer too, giving
        // zero rows; otherwise 3 items plus a header and a footer give 5.
        if (cachedItemCount == 0 && hideWhenEmpty) return 0

        return cachedItemCount
            .plus(header?.let { 1 } ?: 0)
            .plus(footer?.let { 1 } ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        val h = header
        if (position == (if (h != null) 0 else RecyclerView.NO_POSITION) && h != null) {
            return h.viewType
        }
        val f = footer
        if (position == getFooterPosition() && f != null) {
            return f.viewType
        }
        // The wrapped adapter gets its own index, so with a header, row 1 becomes item 0.
        return wrappedAdapter.getItemViewType(position - extraItemOffset)
    }

    override fun hashCode(): Int {
        return ((31 * ((31 * (((31 * WrappingAdapter::class.java.hashCode()) + (header?.hashCode() ?: 0))) + wrappedAdapter.hashCode())) + (footer?.hashCode() ?: 0)))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = header
        if (position == (if (h != null) 0 else RecyclerView.NO_POSITION) && h != null) {
            h.onBind(holder)
            return
        }
        val f = footer
        if (position == getFooterPosition() && f != null) {
            f.onBind(holder)
            return
        }
        wrappedAdapter.onBindViewHolder(holder, position - extraItemOffset)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val h = header
        // Header and footer view types must differ from each other and from all wrapped view
        // types, because the header, then the footer, is matched before delegating.
        if (h != null && viewType == h.viewType) {
            val vh = h.onCreate(parent)
            if (firstViewHolderClass == null) firstViewHolderClass = vh.javaClass
            return vh
        }
        val f = footer
        if (f != null && viewType == f.viewType) {
            val vh = f.onCreate(parent)
            if (secondViewHolderClass == null) secondViewHolderClass = vh.javaClass
            return vh
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * For header and footer holders, RecyclerView's default answer is used instead of asking the
     * wrapped adapter about holders it never created.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return if (!isHeaderHolder(holder) && !isFooterHolder(holder))
            wrappedAdapter.onFailedToRecycleView(holder)
        else
            super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Attach and detach events for header and footer holders go nowhere.
        if (!isHeaderHolder(holder) && !isFooterHolder(holder)) {
            wrappedAdapter.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (!isHeaderHolder(holder) && !isFooterHolder(holder)) {
            wrappedAdapter.onViewDetachedFromWindow(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Header and footer holders are returned to their item, where BlockItem, for one, clears
        // its binding.
        if (isHeaderHolder(holder)) {
            header?.onRecycled(holder)
        } else if (isFooterHolder(holder)) {
            footer?.onRecycled(holder)
        } else {
            wrappedAdapter.onViewRecycled(holder)
        }
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Checking before super.register makes this true only for the first outer observer, which
        // hooks the inner observers.
        if (!hasObservers()) {
            header?.observers?.add(headerObserver)
            footer?.observers?.add(footerObserver)
            wrappedAdapter.registerAdapterDataObserver(wrappedObserver)
        }
        super.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Removing first lets hasObservers report the state after removal, so the inner observers
        // detach with the last outer observer.
        super.unregisterAdapterDataObserver(observer)
        if (!hasObservers()) {
            header?.observers?.remove(headerObserver)
            footer?.observers?.remove(footerObserver)
            wrappedAdapter.unregisterAdapterDataObserver(wrappedObserver)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Routed like the plain bind; ExtraItem ignores payloads unless onBindWithPayloads is
        // overridden.
        val h = header
        if (position == (if (h != null) 0 else RecyclerView.NO_POSITION) && h != null) {
            h.onBindWithPayloads(holder, payloads)
            return
        }
        val f = footer
        if (position == getFooterPosition() && f != null) {
            f.onBindWithPayloads(holder, payloads)
            return
        }
        wrappedAdapter.onBindViewHolder(holder, position - extraItemOffset, payloads)
    }

    /** Relays a change of the header item to its row. */
    inner class HeaderObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (header != null) notifyItemChanged(0)
        }
    }

    /** Relays a change of the footer item to its row. */
    inner class FooterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Relies on the cached count, so the row notified is the footer row as of the last
            // getItemCount call.
            val position = getFooterPosition()
            if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
        }
    }

    /**
     * viewType is reported for this item's row and matched in onCreateViewHolder.
     */
    abstract class ExtraItem(val viewType: Int) {

        /**
         * Nothing in ExtraItem calls these; its row refreshes only when an observer here receives
         * onChanged.
         */
        val observers = ArrayList<RecyclerView.AdapterDataObserver>()

        abstract fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder

        abstract fun onBind(viewHolder: RecyclerView.ViewHolder)

        open fun onBindWithPayloads(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            onBind(holder)
        }

        open fun onRecycled(holder: RecyclerView.ViewHolder) = Unit
    }
}
