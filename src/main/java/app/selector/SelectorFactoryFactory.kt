package app.selector

import android.content.Context
import androidx.collection.SimpleArrayMap

/**
 * The selector bindings of a layout, by selector name. [index] stands for "no selector" and
 * [unsupportedIndex] for a selector name with no entry (see BlockViewFactoryImpl).
 */
interface SelectorFactoryFactory {
    val config: SimpleArrayMap<String, (Context) -> SelectorBinding>
    val index: Int
    val unsupportedIndex: Int
}
