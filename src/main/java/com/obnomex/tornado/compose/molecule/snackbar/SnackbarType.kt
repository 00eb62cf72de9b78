package com.obnomex.tornado.compose.molecule.snackbar

/**
 * Style of a snackbar. The snackbar content picks its icon and description by ordinal, in this
 * order: error, success (check), warning, system (info).
 */
enum class SnackbarType {
    ERROR,
    SUCCESS,
    WARNING,
    SYSTEM,
}
