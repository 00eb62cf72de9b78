/*
 * Base view for choosing audio and subtitle tracks with two radio groups. Setting a track list
 * fills the matching group with one radio button per track, whose id is the track's index, and
 * then calls a hook that subclasses override. Setting a selected track checks the button at that
 * track's index. Assigning a radio group moves the checked-change listener from the old group to
 * the new one. Radio groups should be assigned before tracks, since a group set later is not
 * filled with the list already held.
 */
package tracks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import player.Track
import player.TrackChooserView

abstract class TrackSelectionLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int) :
    ConstraintLayout(context, attributeSet, defStyleAttr), TrackChooserView {

    abstract val layoutId: Int
    abstract val radioButtonLayoutId: Int

    init {
        // Runs during superclass construction, so the subclass's layoutId is read before the
        // subclass's own fields are set; it must be a value that needs no subclass state.
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    override var listener: TrackChooserView.Listener? = null

    open fun onAudioTracksChanged() {
    }

    open fun onSubtitleTracksChanged() {
    }

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    override var audioTracks by AudioTracksObserver(emptyList(), this)

    override var subtitleTracks by SubtitleTracksObserver(emptyList(), this)

    var audioRadioGroup by AudioRadioGroupObserver(null, this)
    protected var subtitlesRadioGroup by SubtitlesRadioGroupObserver(null, this)

    // The checked button is the selected track's index in its list; a track not in the list
    // clears the check.
    override var audioSelectedItem: Track? = null
        set(value) {
            field = value
            audioRadioGroup?.check(audioTracks.indexOf(value))
        }

    override var subtitleSelectedItem: Track? = null
        set(value) {
            field = value
            subtitlesRadioGroup?.check(subtitleTracks.indexOf(value))
        }
    protected var ready = true

    companion object {

        fun populateRadioGroup(tracksLayout: TrackSelectionLayout, radioGroup: RadioGroup, tracks: List<Track>) {
            radioGroup.removeAllViews()
            // Clearing the check drops any earlier selection, so the selected item has to be set
            // again after a list change.
            radioGroup.clearCheck()

            for ((index, track) in tracks.withIndex()) {
                val radioButton = tracksLayout.inflater.inflate(tracksLayout.radioButtonLayoutId, radioGroup, false) as RadioButton

                // Ids equal list indices, so for tracks [A, B, C] selecting B checks id 1.
                radioButton.id = index
                radioButton.text = track.label

                radioGroup.addView(radioButton)
            }
        }
    }

    protected open class AudioTracksObserver(value: List<Track>, private val owner: TrackSelectionLayout) : ObservableProperty<List<Track>>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Track>, newValue: List<Track>) {
            // Assigning an equal list does nothing: no repopulation and no hook call.
            if (oldValue != newValue) {
                owner.audioRadioGroup?.let {
                    populateRadioGroup(owner, it, newValue)
                }
                // The hook runs even when no radio group is set.
                owner.onAudioTracksChanged()
            }
        }
    }

    protected open class SubtitleTracksObserver(value: List<Track>, private val owner: TrackSelectionLayout) : ObservableProperty<List<Track>>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Track>, newValue: List<Track>) {
            if (oldValue != newValue) {
                owner.subtitlesRadioGroup?.let {
                    populateRadioGroup(owner, it, newValue)
                }
                owner.onSubtitleTracksChanged()
            }
        }
    }

    protected open class AudioRadioGroupObserver(value: RadioGroup?, private val owner: TrackSelectionLayout) : ObservableProperty<RadioGroup?>(value) {

        override fun afterChange(property: KProperty<*>, oldValue: RadioGroup?, newValue: RadioGroup?) {
            oldValue?.setOnCheckedChangeListener(null)
            // The listener gets 0 here and 1 for the subtitles group.
            newValue?.setOnCheckedChangeListener(RadioCheckedListener(owner, 0))
        }
    }

    protected open class SubtitlesRadioGroupObserver(value: RadioGroup?, private val owner: TrackSelectionLayout) : ObservableProperty<RadioGroup?>(value) {

        override fun afterChange(property: KProperty<*>, oldValue: RadioGroup?, newValue: RadioGroup?) {
            oldValue?.setOnCheckedChangeListener(null)
            newValue?.setOnCheckedChangeListener(RadioCheckedListener(owner, 1))
        }
    }
}
