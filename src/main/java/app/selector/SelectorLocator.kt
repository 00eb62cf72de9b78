package app.selector

import android.content.Context
import androidx.collection.SimpleArrayMap

/**
 * Locates a selector binding by name: [index] (the size of the config) stands for no selector and
 * [unsupportedIndex], the position following it, for an unknown selector name.
 */
class SelectorLocator(override val config: SimpleArrayMap<String, (Context) -> SelectorBinding>) : SelectorFactoryFactory {

    /**
     * Always index + 1; both come from the same single read of config.size().
     */
    override val unsupportedIndex: Int
    override val index: Int

    init {
        // the position is read once from the shared config; the config itself is left unchanged
        val current = config.size()
        unsupportedIndex = current + 1
        index = current
    }

    class Builder(val config: SimpleArrayMap<String, (Context) -> SelectorBinding>) {

        constructor() : this(SimpleArrayMap())

        constructor(locator: SelectorLocator) : this(SimpleArrayMap(locator.config))
    }
}
