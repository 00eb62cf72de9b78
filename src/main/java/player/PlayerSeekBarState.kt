/*
 * Immutable snapshot of the player's seek bar display state. Every field has a default, so an
 * empty constructor gives a visible, seekable, focusable bar at position zero.
 */
package player

import android.net.Uri
import com.obnomex.tornado.compose.molecule.seekbar.SeekBarType

data class PlayerSeekBarState(
    val currentPositionInMillis: Long = 0,
    val secondaryPositionInMillis: Long = 0,
    val markers: List<Float> = listOf(),
    val isSeekVisible: Boolean = true,
    val isSeekAllowed: Boolean = true,
    val isSeekFocusable: Boolean = true,
    val startText: String? = null,
    val endText: String? = null,
    val storyboardUri: Uri? = null,
    val startTimestampInMillis: Long = 0,
    val endTimestampInMillis: Long = 0,
    val currentSeekPositionInMillis: Long = 0,
    val seekBarType: SeekBarType = SeekBarType.Default,
)
