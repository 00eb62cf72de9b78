package app.breakpoint

/**
 * Gives the value that applies at a breakpoint (a span size, a width...).
 */
interface SpanSizeLookup {
    fun valueFor(breakpoint: Int): Int
}
