/*
 * Reacts to values emitted for the overlay dialog, and the kind fixed at construction picks how
 * each value is cast and handled. Only the view-state path keeps state: it reads fragment.bindings
 * and stores the created block controller there, and later deltas reuse that controller. Content
 * must therefore build the controller through the initial branch before bookmark or selector
 * updates have any visible effect. Until then, those updates are rerouted into that initial build.
 */
package app.tv.entity

import app.tv.blocks.BlockViewFactoryImpl
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.binder.BlockBinderImpl
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaOverlayDialogFragment
import app.navigation3.NavigationGuard
import app.tornado.list.BlockSelectorChangedPayload
import app.tornado.list.BookmarkPayload
import util.FragmentLookup

/**
 * Observer callbacks of the overlay dialog, chosen by [kind]:
 * - 0: navigation requests, passed to a NavigationGuard
 * - 1: action events, dismissing the overlay on Dismiss
 * - otherwise: view state, rendered into the overlay container
 */
class OverlayStateHandler(
    val fragment: ZalraTiaOverlayDialogFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Navigation requests — delegate to NavigationGuard if available
                val request = p1 as NavigationRequest
                // When no NavigationGuard is found, the request is dropped.
                val guard = FragmentLookup.findCallback(fragment, NavigationGuard::class.java)
                if (guard != null) {
                    guard.canHandle(request)
                }
            }
            1 -> {
                // Action events — overlay only dismisses
                val event = p1 as LegacyZalraTiaViewModel.ActionEvent
                // Only CloseOverlay is expected; any other event throws
                // NoWhenBranchMatchedException.
                when (event) {
                    LegacyZalraTiaViewModel.CloseOverlay -> fragment.dismiss()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // View state — render blocks into the overlay container
                val state = p1 as LegacyZalraTiaViewModel.ViewState
                // Null bindings mean the overlay's view is not present, so the state is skipped
                // and nothing is kept for later.
                val bindings = fragment.bindings ?: return
                val animator = bindings.animator
                val backgroundView = bindings.background

                when {
                    // EmptyState is matched by equality and leaves the current screen as it is.
                    state == LegacyZalraTiaViewModel.EmptyState -> { /* noop */ }

                    state is LegacyZalraTiaViewModel.ViewState.Loading -> {
                        // Child 0 of the animator is shown only while loading; every other handled
                        // state switches to child 1.
                        animator.displayedChild = 0
                    }

                    state is LegacyZalraTiaViewModel.ViewState.Empty -> {
                        val bgColor = state.layout.metadata.theme.backgroundColor
                        // A theme without a color clears the background instead of keeping the
                        // previous one.
                        if (bgColor == null) backgroundView.background = null
                        else backgroundView.setBackgroundColor(bgColor)
                        animator.displayedChild = 1
                    }

                    state is LegacyZalraTiaViewModel.ViewState.Error -> {
                        animator.displayedChild = 1
                    }

                    state is LegacyZalraTiaViewModel.ViewState.Content -> {
                        animator.displayedChild = 1

                        // Example: the first Content arrives carrying a BookmarkUpdate while
                        // controller is still null. It is treated as InitialStateDelta, so the
                        // block view is built from the full state instead of patching a view that
                        // does not exist.
                        val effectiveDelta = if (bindings.controller == null) {
                            LegacyZalraTiaViewModel.InitialStateDelta
                        } else {
                            state.stateDelta
                        }

                        when (effectiveDelta) {
                            LegacyZalraTiaViewModel.InitialStateDelta -> {
                                val bgColor = state.layout.metadata.theme.backgroundColor
                                if (bgColor == null) backgroundView.background = null
                                else backgroundView.setBackgroundColor(bgColor)

                                // Only the first paged block is shown in the overlay; an empty
                                // list leaves the container and the controller untouched.
                                val pagedBlock = state.pagedBlocks.firstOrNull()
                                if (pagedBlock != null) {
                                    val factory = fragment.overlayBlockFactory as BlockViewFactoryImpl
                                    val binder = fragment.blockBinder as BlockBinderImpl
                                    val templateId = binder.getTemplateId(pagedBlock)
                                    val imageUrl = binder.getImageUrl(pagedBlock)
                                    val title = binder.getAlternativeTitle(pagedBlock)
                                    val colorScheme = binder.getColorScheme(pagedBlock)

                                    // The factory creates the view holder from a key built from
                                    // the template id, image URL, alternative title and color
                                    // scheme.
                                    val encoded = factory.encodeTemplateKey(templateId, imageUrl, title, colorScheme)
                                    val container = bindings.container
                                    val controller = factory.createViewHolder(container, encoded)
                                    // Old views are removed before the new holder's view is added,
                                    // so the container holds a single block.
                                    container.removeAllViews()
                                    container.addView(controller.view)
                                    fragment.bindBlock(controller, pagedBlock, bgColor, null)
                                    // The controller is stored last, after binding, so later
                                    // deltas find a bound controller.
                                    bindings.controller = controller
                                }
                            }

                            is LegacyZalraTiaViewModel.StateDelta.PagedBlockUpdate -> {
                                // Updates for any block other than index 0 are ignored, because
                                // only the first block is on screen.
                                if (effectiveDelta.blockIndex == 0) {
                                    val block = effectiveDelta.pagedBlock
                                    // The controller is rebound with a selector-changed payload
                                    // that carries the block's current selectorIndex.
                                    bindings.controller?.let { ctrl ->
                                        fragment.bindBlock(
                                            ctrl,
                                            block,
                                            state.layout.metadata.theme.backgroundColor,
                                            listOf(BlockSelectorChangedPayload(block, block.selectorIndex))
                                        )
                                    }
                                }
                            }

                            is LegacyZalraTiaViewModel.StateDelta.BookmarkUpdate -> {
                                // Sets the bookmark state at itemIndex for the given actionIndex,
                                // again only for block 0 and only once a controller exists.
                                bindings.controller?.let { ctrl ->
                                    if (effectiveDelta.blockIndex == 0) ctrl.setItem(
                                        effectiveDelta.itemIndex,
                                        BookmarkPayload(effectiveDelta.actionIndex, effectiveDelta.state)
                                    )
                                }
                            }

                            is LegacyZalraTiaViewModel.StateDelta.DownloadUpdate -> {/* noop */}
                            is LegacyZalraTiaViewModel.StateDelta.BlockRemoval -> {/* noop */}
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
