/*
 * Playing overlay for TV ads holding a control button, a progress pill and a skip call-to-action.
 * These are left internal so TvAdControl can set their visibility, focus, text and progress
 * directly. Each constructor inflates the inner layout into this ConstraintLayout and then looks
 * up the three children, which must come after the inflate.
 */
package com.obnomex.feature.player.presentation.tv.control.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.tv.compose.molecule.player.pill.PlayerPillView
import player.AdPlayingControlView2
import androidx.compose.animation.core.AnimationSpec

class TvAdPlayingControlView : ConstraintLayout, AdPlayingControlView2 {

    override var upButton: ImageButton? = null
        set(value) {
            field = value
        }

    override var linkClickListener: View.OnClickListener? = null
        set(value) {
            // Ignored on TV: the listener is never stored.
        }

    internal val controlButton: ImageButton
    internal val pill: PlayerPillView
    internal val skipButton: CallToActionView

    fun updatePill(title: String?, subtitle: String?, progress: Float, progressAnimation: AnimationSpec<Float>?, show: Boolean) {
        with(pill) {
            // The pill is shown only when a title or subtitle is non-empty; with both null or
            // empty it goes invisible and its texts stay as they were. When show is false the
            // texts are still updated, but the pill is invisible and its progress is set to 0.
            if (!title.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
                // INVISIBLE rather than GONE, so the pill keeps its space in the layout.
                visibility = if (show) View.VISIBLE else View.INVISIBLE
                firstText = title
                secondText = subtitle
                this.progress = if (show) progress else 0.0f
                // A null animation keeps whatever animation the pill already has.
                if (progressAnimation != null) {
                    this.progressAnimation = progressAnimation
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.tv_ad_playing_control_internal, this, true)
        controlButton = findViewById(R.id.tv_ad_playing_control_button)
        pill = findViewById(R.id.tv_ad_playing_control_pill)
        skipButton = findViewById(R.id.tv_ad_playing_control_call_to_action)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.tv_ad_playing_control_internal, this, true)
        controlButton = findViewById(R.id.tv_ad_playing_control_button)
        pill = findViewById(R.id.tv_ad_playing_control_pill)
        skipButton = findViewById(R.id.tv_ad_playing_control_call_to_action)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.tv_ad_playing_control_internal, this, true)
        controlButton = findViewById(R.id.tv_ad_playing_control_button)
        pill = findViewById(R.id.tv_ad_playing_control_pill)
        skipButton = findViewById(R.id.tv_ad_playing_control_call_to_action)
    }
}
