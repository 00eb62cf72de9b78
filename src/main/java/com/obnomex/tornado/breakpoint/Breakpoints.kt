package com.obnomex.tornado.breakpoint

object Breakpoints {

    /**
     * Where a lookup that falls between two breakpoints takes its value: [DOWN] from the
     * breakpoint at or above it, [UP] from the one at or below it.
     */
    enum class Direction {
        DOWN,
        UP,
    }
}
