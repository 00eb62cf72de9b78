/*
 * Shows the TV player's skip button for either the intro or the outro. Each method sets the
 * button's text from a TV string, attaches the matching listener from the base handler and then
 * shows the button. Nothing happens when no view is attached.
 */
package com.obnomex.feature.player.presentation.tv.control.skipintro

import com.obnomex.feature.player.presentation.control.replay.AndroidReplayControlResourceManager
import com.obnomex.feature.player.presentation.tv.R
import skipcontrol.BaseControlViewHandler
import javax.inject.Inject
import replaycontrol.ReplayControlResourceManager

class TvSkipControlViewHandler @Inject constructor(
   val resourceManager: ReplayControlResourceManager,
) : BaseControlViewHandler() {

   override fun showSkipIntro() {
      view?.apply {
         // The cast requires the injected manager to be an AndroidReplayControlResourceManager,
         // since its context is needed to read the string. Any other implementation throws
         // ClassCastException here.
         setSkipButtonText((resourceManager as AndroidReplayControlResourceManager).context.getString(R.string.player_tv_skip_intro_text))
         setSkipButtonClickListener(skipIntroListener)
         showSkipButton()
      }
   }

   override fun showSkipOutro() {
      view?.apply {
         setSkipButtonText((resourceManager as AndroidReplayControlResourceManager).context.getString(R.string.player_tv_skip_outro_text))
         setSkipButtonClickListener(skipOutroListener)
         showSkipButton()
      }
   }
}
