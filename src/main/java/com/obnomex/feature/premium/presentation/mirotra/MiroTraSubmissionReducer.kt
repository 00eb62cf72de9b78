/*
 * Computes the next submission content state from a state action. SetContent always builds a fresh
 * Content from the action's model, without passing an invalidation message. InvalidateCode
 * attaches its error message while keeping the current model, but only once content exists.
 */
package com.obnomex.feature.premium.presentation.mirotra

internal class MiroTraSubmissionReducer(
    private val viewModel: MiroTraSubmissionViewModel
) : (
    MiroTraSubmissionViewModel.ContentState,
    MiroTraSubmissionViewModel.State,
) -> MiroTraSubmissionViewModel.ContentState {

    override fun invoke(
        cur: MiroTraSubmissionViewModel.ContentState,
        action: MiroTraSubmissionViewModel.State
    ): MiroTraSubmissionViewModel.ContentState {
        return when (action) {
            is MiroTraSubmissionViewModel.State.SetContent -> MiroTraSubmissionViewModel.ContentState.Content(
                model = action.model
            )
            is MiroTraSubmissionViewModel.State.InvalidateCode -> when (cur) {
                is MiroTraSubmissionViewModel.ContentState.Content -> MiroTraSubmissionViewModel.ContentState.Content(
                    model = cur.model,
                    invalidateCodeMessage = action.errorMessage
                )
                // An invalidation that arrives before any content is dropped, and the state stays
                // NotInitialized.
                NotInitialized -> NotInitialized
            }
        }
    }
}
