package com.obnomex.feature.parentalcontrol.presentation

import com.obnomex.component.contentrating.data.model.ContentRating
import parentalcontrol.ParentalControlResourceProvider

/** The parental control screen while the user's restriction loads (the view model's first state). */
data object ParentalControlLoadingState : ParentalControlViewModel.UiState()

/**
 * The screen's content for the user's maximum content [rating] (null: no restriction), as the
 * compiled ContentRatingLoader builds it: a rating with an age gives the age message, another
 * rating the general one, both under the lock; no rating gives the unlocked state with no message.
 * The description is the resource provider's domain message.
 */
fun fromContentRating(
    rating: ContentRating?,
    resourceProvider: ParentalControlResourceProvider,
): ParentalControlViewModel.UiState.Content {
    val context = (resourceProvider as DefaultParentalControlResourceProvider).context
    return when {
        rating != null && rating.age > 0 -> ParentalControlViewModel.UiState.Content.Standard(
            iconResId = R.drawable.ic_lock,
            title = context.getString(R.string.parent_control_title),
            message = String.format(context.getString(R.string.parent_control_info_age), rating.age),
            description = resourceProvider.getDomainMessage(),
        )
        rating != null -> ParentalControlViewModel.UiState.Content.Alternate(
            iconResId = R.drawable.ic_lock,
            title = context.getString(R.string.parent_control_title),
            message = context.getString(R.string.parent_control_info),
            description = resourceProvider.getDomainMessage(),
        )
        else -> ParentalControlViewModel.UiState.Content.NoMessage(
            iconResId = R.drawable.ic_unlock,
            title = context.getString(R.string.parental_control_title),
            description = resourceProvider.getDomainMessage(),
        )
    }
}
