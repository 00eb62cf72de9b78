/*
 * Builds the Bundle that a SavedStateRegistry stores for one of several owners, chosen by kind.
 * Kind 0 saves a single theme int, and kind 1 converts a map of saved lists into parcelable lists.
 * Every kind outside 0 to 3 first asks each attached block holder to save its state and then
 * returns the holder's registry.
 */
package app.tv.entity

import android.os.Bundle
import androidx.lifecycle.i0_2
import androidx.savedstate.SavedStateRegistry
import app.state3.SaveableRegistry
import app.tornado.list.BlockViewHolder
import app.tornado.list.RecyclerViewStateHolder
import app.tornado.list.SaveableHolder
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaDelegate

/**
 * The type of source depends on kind: 0 is an ZalraTiaDelegate, 1 a SaveableRegistry, and 4 or
 * more a RecyclerViewStateHolder. A mismatch throws ClassCastException on save.
 */
class StateSaver(private val source: Any, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        when (this.kind) {
            0 -> {
                return Bundle().apply {
                    putInt("CURRENT_THEME_STATE_KEY", (source as ZalraTiaDelegate).currentTheme)
                }
            }
            1 -> {
                // Each map entry becomes a parcelable list under its key, and that key must be a
                // String. An ArrayList value is stored as is, while any other list is copied into
                // a new ArrayList first.
                val savedState2 = (source as SaveableRegistry).performSave()
                val bundle = Bundle()
                for ((key2, value) in savedState2) {
                    bundle.putParcelableArrayList(
                        key2 as String,
                        value as? ArrayList<android.os.Parcelable> ?: ArrayList(value as List<android.os.Parcelable>)
                    )
                }
                return bundle
            }
            2 -> {
                return androidx.activity.o_2.j(source as androidx.activity.o_2)
            }
            3 -> {
                return i0_2.a(source as i0_2)
            }
            else -> {
                // Reached for every kind outside 0 to 3, including negative ones.
                val viewStateHolder = source as RecyclerViewStateHolder
                val recyclerView2 = viewStateHolder.recyclerView
                // With no RecyclerView, as after the owner's destroy callback cleared it, only the
                // registry is returned.
                if (recyclerView2 != null) {
                    // Let every attached holder store its state before the registry is returned
                    var i = 0
                    while (true) {
                        val i2 = i
                        i++
                        if (i2 >= recyclerView2.childCount) {
                            break
                        }
                        // A null child at an index below childCount throws
                        // IndexOutOfBoundsException instead of being skipped.
                        val childAt = recyclerView2.getChildAt(i2) ?: throw IndexOutOfBoundsException()
                        // A null result skips this child, and the loop moves on to the next index.
                        val viewHolder = recyclerView2.N(childAt) ?: continue
                        // Only BlockViewHolder instances save their state; other holders are left
                        // alone.
                        if (viewHolder is BlockViewHolder) {
                            (viewHolder as SaveableHolder).saveState()
                        }
                    }
                }
                return viewStateHolder.registry
            }
        }
    }
}
