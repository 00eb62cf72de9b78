/*
 * Concrete track chooser that wires the two radio groups from its layout and controls D-pad focus.
 * After each track list change, buttons keep left and right focus on themselves, the first audio
 * button keeps up focus and the last subtitle button keeps down focus. Becoming visible focuses
 * the audio group, and key handling closes the side view through the PlayerStateHolder's state.
 */
package tracks

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import app.player.tv.PlayerStateHolder

class TrackSelectionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = R.attr.trackSelectionViewStyle) :
    TrackSelectionLayout(context, attributeSet, defStyleAttr) {

    init {
        // The superclass constructor has already inflated layoutId into this view, so these
        // lookups find the groups.
        audioRadioGroup = findViewById(R.id.radio_group_audio)
        subtitlesRadioGroup = findViewById(R.id.radio_group_subtitles)
    }

    /**
     * A getter, not a stored field, so it returns the id even while the superclass init block
     * reads it.
     */
    override val layoutId: Int get() = R.layout.track_selection_view
    override val radioButtonLayoutId: Int get() = R.layout.item_radio_button

    var closeListener: PlayerStateHolder? = null

    override fun onAudioTracksChanged() {
        audioRadioGroup?.let { radioGroup ->
            linkFocusHorizontally(radioGroup)

            if (radioGroup.childCount > 0) {
                radioGroup.getChildAt(0)?.let {
                    it.nextFocusUpId = it.id
                }
            }
        }
    }

    override fun onSubtitleTracksChanged() {
        subtitlesRadioGroup?.let { radioGroup ->
            linkFocusHorizontally(radioGroup)

            if (radioGroup.childCount > 0) {
                radioGroup.getChildAt(radioGroup.childCount - 1)?.let {
                    it.nextFocusDownId = it.id
                }
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only showing the view, not hiding it, resets focus to the audio group's checked button
        // or the group.
        if (visibility == View.VISIBLE) {
            audioRadioGroup?.let {
                requestInitialFocus(it)
            }
        }
    }

    // Back or left closes the side view; center/enter moves from audio to subtitles, then closes.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Handled on key up before children see the event; the matching key down still goes to
        // super.
        if (event.action == KeyEvent.ACTION_UP) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                closeListener?.state?.hideSide()
                return true
            }
        }
        val result = super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Checked after super has handled the key, so focus moves only once the focused
                // button has processed it.
                if ((audioRadioGroup?.hasFocus() == true) && subtitlesRadioGroup != null) {
                    requestInitialFocus(subtitlesRadioGroup!!)
                } else if (subtitlesRadioGroup?.hasFocus() == true) {
                    closeListener?.state?.hideSide()
                }
            }
        }
        return result
    }

    companion object {

        fun linkFocusHorizontally(radioGroup: RadioGroup) {
            for (i in 0 until radioGroup.childCount) {
                radioGroup.getChildAt(i)?.let {
                    it.nextFocusLeftId = it.id
                    it.nextFocusRightId = it.id
                }
            }
        }

        fun requestInitialFocus(radioGroup: RadioGroup) {
            if (radioGroup.checkedRadioButtonId != View.NO_ID) {
                radioGroup.findViewById<View>(radioGroup.checkedRadioButtonId).requestFocus()
            } else {
                radioGroup.requestFocus()
            }
        }
    }
}
