package com.obnomex.tornado.compose.molecule.snackbar

/**
 * How a shown snackbar ended; it is resumed with [Dismissed] once its display time is over.
 */
enum class SnackbarResult {
    Dismissed,
}
