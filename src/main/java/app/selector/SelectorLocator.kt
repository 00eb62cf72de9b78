package app.selector

import collections.scatter.b0_2

/**
 * Locates a selector by its position: [_index] is the position of this selector and
 * [nextIndex] the position following it.
 */
class SelectorLocator private constructor(private val config: b0_2) : Locator {

    /**
     * Always _index + 1; both come from the same single read of config.c.
     */
    val nextIndex: Int
    val _index: Int

    init {
        // the position is read once from the shared config; the config itself is left unchanged
        val current = config.c
        nextIndex = current + 1
        _index = current
    }

    class Builder(val config: b0_2) {

        constructor() : this(b0_2())

        constructor(locator: SelectorLocator) : this(b0_2(locator.config))
    }
}
