/*
 * Serves as one View.OnFocusChangeListener for many view types: useCase picks a branch, and
 * reference is cast to the type that branch needs. Most branches set an emphasis flag from
 * hasFocus and redraw a focus background via setupBackground. The rest hand focus to a child,
 * update player state, animate a divider colour or defer a helper's visibility. Each useCase must
 * be paired with a reference of the matching type, since a mismatch throws ClassCastException on
 * the first focus change.
 */
package player.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import player.base.BasePlayer
import app.playback.BlockLayout
import app.ui.focus.setupBackground
import app.ui.util.PreDrawDetachListener
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.tornado.tv.molecule.FormEditText
import com.obnomex.tornado.tv.molecule.OfferCardView
import com.obnomex.tornado.tv.template.poster.Poster
import com.obnomex.tornado.tv.util.FocusBackground
import com.obnomex.tornado.tv.widget.AlertView
import tv.grid.GridItemViews
import ui.animation.AnimatorUpdateDispatcher
import ui.card.CardItemView
import ui.tile.TileViewHolder
import widget.DropdownSelectorLayout

/** Applies a focus change to the template or widget selected by [useCase]. */
class FocusChangeListener(private val reference: Any?, private val useCase: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Branches 0 to 10, except 4, share one pattern: they set an emphasis flag, then redraw a
        // background with the holder's context. Branches 2, 6 and 9 ask for OUTLINE_ROUNDED, while
        // the rest use setupBackground's default style.
        when (useCase) {
            0 -> with(reference as PlaybackViewHolder) {
                focusGroup.isEmphasized = hasFocus
                focusView.setupBackground(
                    rootView.context,
                    hasFocus
                )
            }

            1 -> with(reference as ui.tile.TileViewHolder) {
                focusGroup.isEmphasized = hasFocus
                focusFrame.setupBackground(
                    itemView.context,
                    hasFocus
                )
            }

            2 -> with(reference as GridItemViews) {
                focusState.isEmphasized = hasFocus
                container.setupBackground(
                    root.context,
                    hasFocus,
                    FocusBackground.OUTLINE_ROUNDED
                )
            }

            3 -> with(reference as CardItemView) {
                focusGroup.isEmphasized = hasFocus
                focusView.setupBackground(
                    itemView.context,
                    hasFocus
                )
            }

            // Instead of an emphasis flag, the border view is shown only while focused; the
            // overlay gets an outlined rounded background and the border a filled rounded one.
            4 -> with(reference as app.ui.tile.TileViewHolder) {
                borderView.isVisible = hasFocus
                overlayView.setupBackground(
                    itemView.context,
                    hasFocus,
                    FocusBackground.OUTLINE_ROUNDED
                )
                borderView.setupBackground(
                    itemView.context,
                    hasFocus,
                    FocusBackground.FILLED_ROUNDED
                )
            }

            5 -> with(reference as app.tile.TileViewHolder) {
                focusGroup.isEmphasized = hasFocus
                overlay.setupBackground(
                    itemView.context,
                    hasFocus
                )
            }

            6 ->  with(reference as ui.card2.CardViewHolder) {
                cardFocus.isEmphasized = hasFocus
                focusView.setupBackground(
                    this.root.context,
                    hasFocus,
                    FocusBackground.OUTLINE_ROUNDED
                )
            }

            7 ->  with(reference as app.tornado.card.TileViewHolder) {
                actionDelegate.isEmphasized = hasFocus
                titleContainer.setupBackground(
                    itemView.context,
                    hasFocus
                )
            }

            8 ->  with(reference as Poster) {
                focusState.isEmphasized = hasFocus
                focusView.setupBackground(
                    root.context,
                    hasFocus
                )
            }

            9 ->  with(reference as ui.card3.CardViewHolder) {
                focusHelper.isEmphasized = hasFocus
                badgeView.setupBackground(
                    root.context,
                    hasFocus,
                    FocusBackground.OUTLINE_ROUNDED
                )
            }

            10 ->  with(reference as app.cards.CardViewHolder) {
                focusGroup.isEmphasized = hasFocus
                overlay.setupBackground(
                    itemView.context,
                    hasFocus
                )
            }

            // hasFocus is not passed on, so the slider thumb is updated from sliderIsVisible the
            // same way on gain and on loss.
            11 -> with(reference as BlockLayout) {
                updateSliderThumbVisibility(sliderIsVisible)
            }

            12 -> with(reference as BasePlayer) {
                // hasVideoFocus is set before updateOverlay, so the overlay update runs with the
                // new focus value in place.
                hasVideoFocus = hasFocus
                updateOverlay()
                if (!hasFocus) {
                    // On loss, updatePlaybackView runs while showPlaybackView still holds its old
                    // value, and only afterwards is it cleared.
                    updatePlaybackView(clearFocus = false)
                    showPlaybackView = false
                }
            }

            13 -> with(reference as AlertView) {
                // Only a gain forwards focus to the primary button; losing focus does nothing
                // here.
                if (hasFocus) primaryButton.requestFocus()
            }

            14 -> with(reference as SettingsFragment.ViewHolder) {
                // Focus moves on to content only when it is VISIBLE; INVISIBLE or GONE content
                // leaves focus where it is.
                if (hasFocus && content.visibility == View.VISIBLE) {
                    content.requestFocus()
                }
            }

            15 -> with(reference as DropdownSelectorLayout) {
                // The animation starts from the divider's current colour when its background is a
                // ColorDrawable, otherwise from 0, so an interrupted animation restarts from the
                // shown colour.
                var colorFrom = (divider.background as? ColorDrawable)?.color ?: 0
                val colorTo = if (hasFocus) {
                    tintColors?.getColorForState(intArrayOf(android.R.attr.state_focused), 0) ?: 0
                } else {
                    // The negative attribute asks tintColors for its unfocused colour; a null
                    // tintColors makes either target 0.
                    tintColors?.getColorForState(intArrayOf(-android.R.attr.state_focused), 0) ?: 0
                }

                // Each focus change starts a new 200 ms ARGB animation whose frames reach the
                // divider through AnimatorUpdateDispatcher; with no ColorDrawable and a null
                // tintColors, both ends are 0.
                val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
                colorAnimation.addUpdateListener(
                    AnimatorUpdateDispatcher(divider, 6)
                )
                colorAnimation.duration = 200
                colorAnimation.start()
            }

            // The helper view stays visible while focused or while the field holds text, and is
            // hidden only when focus leaves an empty field; for example, leaving with "abc" keeps
            // it shown.
            16 -> with(reference as FormEditText) {
                (if (hasFocus) true else contentEditText.text.isNotEmpty()).let { condition ->
                    PreDrawDetachListener(this, {
                        helperView.isInvisible = !condition
                    }, null).let {
                        // The condition is captured now but applied later: the same listener goes
                        // on the view tree's pre-draw listeners and on the attach-state listeners,
                        // not run during this callback.
                        viewTreeObserver.addOnPreDrawListener(it)
                        addOnAttachStateChangeListener(it)
                    }
                }
            }

            else -> (reference as OfferCardView).apply {
                // Any useCase not listed above, negative ones included, lands here and only sets
                // the OfferCardView's emphasis, with no background redraw.
                focusDecorator.isEmphasized = hasFocus
            }
        }
    }
}
