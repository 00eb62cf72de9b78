package app.ui.pointer

import app.state5.c_2

/**
 * Callers treat a null result as a canceled press, not a release.
 */
internal suspend fun valueMapper(scope: c_2): Any? {
    return BasePlayer.waitForUpOrCancellation(scope)
}
