/*
 * Loads the parental-control content rating through the use case and turns it into one of the view
 * model's UI states, written straight into the view model's mutable state. A successful result
 * picks one of three content states from the rating, and a failed result becomes an error state.
 * All texts, and the shared description, come from the view model's resource provider, which is
 * cast to DefaultParentalControlResourceProvider to reach its context.
 */
package com.obnomex.feature.parentalcontrol.presentation

import app.core2.Result
import com.obnomex.feature.parentalcontrol.domain.usecase.GetParentalControlContentRatingUseCase

internal class ContentRatingLoader(
    private val contentRatingUseCase: GetParentalControlContentRatingUseCase,
    private val viewModel: ParentalControlViewModel
) {

    suspend fun load() {
        val mutableUiState = viewModel.mutableUiState
        val resourceProvider = viewModel.resourceProvider

        // Suspends until the use case returns; only the Success and Failure cases are handled.
        when (val result = contentRatingUseCase.execute()) {
            is Result.Success -> {
                val rating = result.value
                // Only a positive age gives the age-restricted state. For example, age 12 gives a
                // message formatted with 12, while age 0 or a null age on a non-null rating falls
                // through to the generic restricted state below.
                if (rating?.age != null && rating.age > 0) {
                    val age = rating.age
                    mutableUiState.value =
                        ParentalControlViewModel.UiState.Content.AgeRestricted(
                            iconResId = R.drawable.ic_lock,
                            title = (resourceProvider as DefaultParentalControlResourceProvider).context.getString(R.string.parent_control_title),
                            message = String.format(
                                (resourceProvider as DefaultParentalControlResourceProvider).context.getString(R.string.parent_control_info_age),
                                age
                            ),
                            description = (resourceProvider as DefaultParentalControlResourceProvider).description()
                        )
                } else if (rating != null) {
                    mutableUiState.value =
                        ParentalControlViewModel.UiState.Content.Restricted(
                            iconResId = R.drawable.ic_lock,
                            title = (resourceProvider as DefaultParentalControlResourceProvider).context.getString(R.string.parent_control_title),
                            message = (resourceProvider as DefaultParentalControlResourceProvider).context.getString(R.string.parent_control_info),
                            description = (resourceProvider as DefaultParentalControlResourceProvider).description()
                        )
                } else {
                    // A null rating counts as no restriction, so this branch uses the unlock icon
                    // and sets no message.
                    mutableUiState.value =
                        ParentalControlViewModel.UiState.Content.Unrestricted(
                            iconResId = R.drawable.ic_unlock,
                            title = (resourceProvider as DefaultParentalControlResourceProvider).context.getString(R.string.parental_control_title),
                            description = (resourceProvider as DefaultParentalControlResourceProvider).description()
                        )
                }
            }
            is Result.Failure -> {
                mutableUiState.value =
                    ParentalControlViewModel.UiState.Error(
                        (resourceProvider as DefaultParentalControlResourceProvider).context.getString(R.string.parental_control_error)
                    )
            }
        }
    }
}
