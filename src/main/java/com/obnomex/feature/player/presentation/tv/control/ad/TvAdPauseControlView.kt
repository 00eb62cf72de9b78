/*
 * Pause overlay view for TV ads: each constructor inflates the pause layout into this FrameLayout
 * and keeps its container and text view for the AdPlayingControlView interface. The three
 * constructors repeat the same steps because both vals must be assigned in every one.
 */
package com.obnomex.feature.player.presentation.tv.control.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import player.AdPlayingControlView
import player.AdPlayingControlView2

class TvAdPauseControlView : FrameLayout, AdPlayingControlView {

    override val container: FrameLayout
    override val adPlayingControlViewDelegate: AdPlayingControlView2?

    constructor(context: Context) : super(context) {
        // attachToRoot is true, so the layout's views become children of this view and the call
        // returns this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.tv_ad_pause_control, this, true)
        container = view.findViewById(R.id.tv_ad_pause_control_container)
        // Nullable cast: a missing text view gives a null delegate, but a view of another type
        // throws.
        adPlayingControlViewDelegate = view.findViewById<View>(R.id.tv_ad_pause_control_text_view) as AdPlayingControlView2?
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.tv_ad_pause_control, this, true)
        container = view.findViewById(R.id.tv_ad_pause_control_container)
        adPlayingControlViewDelegate = view.findViewById<View>(R.id.tv_ad_pause_control_text_view) as AdPlayingControlView2?
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.tv_ad_pause_control, this, true)
        container = view.findViewById(R.id.tv_ad_pause_control_container)
        adPlayingControlViewDelegate = view.findViewById<View>(R.id.tv_ad_pause_control_text_view) as AdPlayingControlView2?
    }
}
