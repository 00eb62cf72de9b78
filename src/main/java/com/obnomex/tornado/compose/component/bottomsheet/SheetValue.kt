package com.obnomex.tornado.compose.component.bottomsheet

/**
 * The positions that a bottom sheet rests at.
 */
enum class SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded,
}
