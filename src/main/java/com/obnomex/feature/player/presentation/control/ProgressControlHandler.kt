/*
 * Drives the seek bar area of a TV playing control view. bind writes the initial texts, seek state
 * and listener, and only then remembers the view. updateProgress pushes later changes to that
 * remembered view and does nothing before bind or after release. release resets the view to
 * "00:00" with zero progress and the default seek bar type, then forgets it.
 */
package com.obnomex.feature.player.presentation.control

import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import com.obnomex.tornado.compose.molecule.seekbar.SeekBarType
import app.image5.ImageRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import seekbar.OnSeekListener

class ProgressControlHandler @Inject constructor() {

    private var controlView: TvPlayingControlView? = null

    fun release() {
        controlView?.let { view ->
            view.setProgressLeftText("00:00")
            view.setProgressRightText("00:00")
            view.updateProgress(0L, 0L)
            // This clears every seek listener on the view, including any added outside this
            // handler.
            view.seekListeners.clear()
            view.state.update { it.copy(seekBarType = SeekBarType.Default) }
        }

        controlView = null
    }

    /**
     * Each call adds the given listener again. If bind runs twice without release, the same
     * listener can be registered twice.
     */
    fun bind(
        controlView: TvPlayingControlView,
        initialLeftDuration: String?,
        initialRightDuration: String?,
        seekListener: OnSeekListener?,
        isSeekAllowed: Boolean?,
        seekBarType: SeekBarType,
        storyboardImage: Image?,
        startTimestampInMillis: Long,
        endTimestampInMillis: Long
    ) {
        controlView.setProgressLeftText(initialLeftDuration)
        controlView.setProgressRightText(initialRightDuration)
        // With no storyboard image this is null, and it overwrites any storyboard URI already in
        // the state.
        val storyboardUri = storyboardImage?.let { ImageRequest.fromKey(key = it.id).newUri() }
        controlView.state.update {
            it.copy(
                isSeekVisible = true,
                isSeekAllowed = isSeekAllowed ?: it.isSeekAllowed,
                seekBarType = seekBarType,
                storyboardUri = storyboardUri,
                startTimestampInMillis = startTimestampInMillis,
                endTimestampInMillis = endTimestampInMillis
            )
        }
        seekListener?.let {
            controlView.seekListeners.add(it)
        }

        // The view is stored last, so updateProgress calls made while bind is running do not reach
        // it.
        this.controlView = controlView
    }

    fun updateProgress(
        leftDuration: String?,
        rightDuration: String?,
        currentPositionInMillis: Long,
        bufferedPositionInMillis: Long,
        isSeekAllowed: Boolean?,
        startTimestampInMillis: Long?,
        endTimestampInMillis: Long?
    ) {
        // A null text leaves the previous label in place instead of clearing it.
        leftDuration?.let { controlView?.setProgressLeftText(it) }
        rightDuration?.let { controlView?.setProgressRightText(it) }
        controlView?.updateProgress(currentPositionInMillis, bufferedPositionInMillis)

        // The range is updated only when both ends are given. If only one is non-null, the stored
        // range is left untouched.
        if (startTimestampInMillis != null && endTimestampInMillis != null) {
            controlView?.state?.update {
                it.copy(
                    startTimestampInMillis = startTimestampInMillis,
                    endTimestampInMillis = endTimestampInMillis
                )
            }
        }

        // Here the permission changes through setSeekAllowed on the view, not through the state
        // copy that bind uses.
        isSeekAllowed?.let { controlView?.setSeekAllowed(isSeekAllowed) }
    }
}
