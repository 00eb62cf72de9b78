/*
 * Waits out a snackbar's display time, then resumes its pending continuation with Dismissed. The
 * time is 1500 ms unless an accessibility holder is present on Android Q or newer, where
 * AccessibilityCompat supplies it from that default.
 */
package snackbar

import accessibility.AccessibilityCompat
import accessibility.AccessibilityHolder
import accessibility.AccessibilityHolderImpl
import android.os.Build
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarResult
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import snackbarhost.SnackbarHolder
import snackbarhost.SnackbarHostState

class SnackbarAutoDismiss(
    private val continuationHolder: SnackbarHolder?,
    private val accessibilityHolder: AccessibilityHolder?
) {
    private val DEFAULT_SNACKBAR_DISPLAY_DURATION_MS = 1500L

    suspend fun dismissAfterDelay() {
        // Without a holder there is nothing to resume, so no delay is spent.
        val continuationHolder = continuationHolder ?: return

        val timeoutMs = accessibilityHolder?.let {
            val manager = (it as AccessibilityHolderImpl).accessibilityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 3: the snackbar shows text and icons
                val recommendedTimeout = AccessibilityCompat.recommendedTimeout(
                    manager,
                    DEFAULT_SNACKBAR_DISPLAY_DURATION_MS.toInt(),
                    3,
                )
                // Int.MAX_VALUE becomes Long.MAX_VALUE, so the wait stays unbounded instead of
                // lasting about 24.8 days.
                if (recommendedTimeout == Int.MAX_VALUE) {
                    Long.MAX_VALUE
                } else {
                    recommendedTimeout.toLong()
                }
            } else {
                DEFAULT_SNACKBAR_DISPLAY_DURATION_MS
            }
        } ?: DEFAULT_SNACKBAR_DISPLAY_DURATION_MS

        delay(timeoutMs)
        val continuation =
            (continuationHolder as SnackbarHostState.Holder).continuation

        // Skips the resume when the continuation already finished or was cancelled during the
        // delay.
        if (!continuation.isActive) return
        continuation.resume(SnackbarResult.Dismissed)
    }
}
