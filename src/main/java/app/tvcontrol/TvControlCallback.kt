/*
 * Adapts untyped callbacks from the expanded TV player control fragment into typed calls. The
 * number picks one action, and invoke casts the incoming value to the type that action needs.
 * Cases 0 and 1 route navigation to the nearest parent Navigator. Cases 2 to 7 and any other
 * number forward to the fragment's view model.
 */
package app.tvcontrol

import app.common.findParentCallback
import app.navigation3.Navigator
import app.playback2.Chapter2
import app.playback2.SleepMode
import com.obnomex.component.navigation.domain.AlertViewDialogDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.player.presentation.tv.control.audio.TvExpandedPlayerControlFragment

class TvControlCallback(
   private val fragment: TvExpandedPlayerControlFragment,
   // Selects which of the fragment's callbacks this instance forwards to.
   private val number: Int
): (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (number) {
      0->{
        // The cast is nullable, so a null value skips navigation.
        val destination = value as AlertViewDialogDestination?
        if (destination != null) {
          fragment.findParentCallback(Navigator::class.java)
            ?.navigate(NavigationRequest.DestinationRequest(destination))
        }
      }
      1->{
        // This cast is non-null. The fragment is dismissed even when no parent Navigator is found.
        val request = value as NavigationRequest
        fragment.findParentCallback(Navigator::class.java)?.navigate(request)
        fragment.dismiss()
      }
      // Each cast from here on throws ClassCastException if the value has a different type.
      2->fragment.viewModel.onSpeedSelected(value as Float)
      3->fragment.viewModel.onSeekRequested(value as Float)
      4->fragment.viewModel.onSleepModeSelected(value as SleepMode)
      5->fragment.viewModel.onPlayPauseToggled(value as Boolean)
      6->fragment.viewModel.onAutoplayToggled(value as Boolean)
      7->fragment.viewModel.onSubtitlesToggled(value as Boolean)
      else->fragment.viewModel.onChapterSelected(value as Chapter2)
    }
  }
}
