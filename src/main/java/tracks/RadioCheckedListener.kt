package tracks

import android.widget.RadioGroup

/**
 * Kind 0 watches the audio group, 1 the subtitle group. A checked button's id is its track's index
 * in the owner's list, and that track goes to the owner's listener.
 */
class RadioCheckedListener(private val owner: TrackSelectionLayout, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // clearCheck reports -1, which picks nothing.
        if (checkedId == -1) return
        if (kind == 0) {
            owner.listener?.onSelectAudioTrack(owner.audioTracks.getOrNull(checkedId))
        } else {
            owner.listener?.onSelectSubtitleTrack(owner.subtitleTracks.getOrNull(checkedId))
        }
    }
}
