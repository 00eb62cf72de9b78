/*
 * Builds the EPG screen's Compose content. Any id other than 0 wraps a ScreenContainer around a
 * new instance with id 0, which observes the view model's state LiveData and picks what to draw.
 * Content and Error states are drawn inside a BrushedContainer, while loading and all other states
 * compose nothing. Each branch also sets the fragment's ViewAnimator child: 0 for composed
 * content, 1 for loading and 2 otherwise. Each branch opens a replaceable group with its own key,
 * so when the state type changes, the new branch does not reuse the previous branch's slots.
 */
package epg.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.obnomex.feature.epg.presentation.EpgLoadingState
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import common.ScreenContainer
import common.observeLiveData
import container.BrushedContainer
import kotlin.jvm.internal.Ref
import lambdas.ErrorContentLambda

class EpgScreenContent(
    private val fragment: EpgFragment,
    private val viewRefs: EpgFragment.Views,
    private val flagRef: Ref.BooleanRef,
    private val otherFlagRef: Ref.BooleanRef,
    private val switchId: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                // Nothing changed since the last composition: skip this group
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val stateLiveData = fragment.viewModel.state
                // Passes the LiveData's current value as the starting argument. uiState.value then
                // decides which branch below runs.
                val uiState = observeLiveData(stateLiveData, stateLiveData.value, composer)
                val selectedDicoState = fragment.selectedIndexState
                val scrollOffsetState = fragment.programOpenState
                val viewAnimator = viewRefs.viewAnimator

                when (uiState.value) {
                    is EpgViewModel.State.Content -> {
                        composer.startReplaceableGroup(1226540032)
                        val state = uiState.value as EpgViewModel.State.Content

                        val grids = state.grid
                        // Set again on every Content composition. EpgGridLambda clears it after
                        // drawing, so a resetScroll that stays true requests the reset again on
                        // each recomposition.
                        flagRef.element = state.resetScroll
                        BrushedContainer(
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            composableLambda(
                                composer,
                                -38894082,
                                true,
                                EpgGridLambda(
                                    state,
                                    fragment,
                                    otherFlagRef,
                                    flagRef,
                                    grids,
                                    scrollOffsetState,
                                    selectedDicoState
                                )
                            ),
                            composer,
                            1572864,
                            63
                        )
                        composer.endReplaceableGroup()
                        // The child switch runs during composition, after the container has been
                        // emitted.
                        viewAnimator.setDisplayedChild(0)
                    }
                    is EpgLoadingState -> {
                        composer.startReplaceableGroup(1228729592)
                        composer.endReplaceableGroup()
                        // Nothing is composed for loading. The ViewAnimator shows child 1 instead.
                        viewAnimator.setDisplayedChild(1)
                    }
                    is EpgViewModel.State.Error -> {
                        composer.startReplaceableGroup(1228861250)
                        val state = uiState.value as EpgViewModel.State.Error

                        BrushedContainer(
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            composableLambda(
                                composer,
                                1648039862,
                                true,
                                ErrorContentLambda(state, fragment, selectedDicoState, 2)
                            ),
                            composer,
                            1572864,
                            63
                        )
                        composer.endReplaceableGroup()
                        viewAnimator.setDisplayedChild(0)
                    }
                    else -> {
                        composer.startReplaceableGroup(1230747414)
                        composer.endReplaceableGroup()
                        // Any state not matched above, including a null value, leads to child 2.
                        viewAnimator.setDisplayedChild(2)
                    }
                }
            }
            else -> {
                // Nothing changed since the last composition: skip this group
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The outer call rebuilds the same class with id 0 and the same fragment, views
                // and flags, so both levels share the same flag objects.
                ScreenContainer(
                    null,
                    null,
                    composableLambda(
                        composer,
                        -1150146787,
                        true,
                        EpgScreenContent(fragment, viewRefs, flagRef, otherFlagRef, 0)
                    ),
                    composer,
                    384,
                    3
                )
            }
        }
    }
}
