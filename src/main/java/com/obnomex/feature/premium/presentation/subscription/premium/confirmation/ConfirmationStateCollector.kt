/*
 * Renders each confirmation view-model state onto the fragment's views as the state flow is
 * collected. Uninitialized and loading states only switch the view switcher; Choice and Orphan
 * bind the offer label and description through bindActions, and Choice also sets up two buttons.
 * Ready fills the title, subtitle and single button and then shows its own switcher child. Every
 * branch reads fragment.views with a safe call, so a state arriving while views is null changes
 * nothing.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.confirmation

import android.view.View
import com.obnomex.feature.premium.presentation.subscription.confirmation.NotInitialized
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.view.setTextOrHide

class ConfirmationStateCollector(private val fragment: PremiumConfirmationFragment) : FlowCollector<PremiumConfirmationViewModel.State> {

    override suspend fun emit(value: PremiumConfirmationViewModel.State) {
        when (value) {
            NotInitialized,
            is PremiumConfirmationViewModel.State.Loading,
            -> {
                // Both the not-initialized and the loading state show child index 2.
                fragment.views?.switcher?.displayedChild = 2
            }

            is PremiumConfirmationViewModel.State.Choice -> {
                fragment.views?.let {
                    val primaryButton = it.primaryButton
                    val secondaryButton = it.secondaryButton

                    PremiumConfirmationFragment.bindActions(
                        it,
                        value.offer.label,
                        value.description,
                        false,
                    )

                    value.primaryAction.let { action ->
                        primaryButton.text = action.label
                        primaryButton.requestFocus()

                        // An empty label hides the button, while any non-empty label, even
                        // whitespace, shows it.
                        primaryButton.visibility = if (action.label.isEmpty()) View.GONE else View.VISIBLE
                    }

                    // The info view gets the secondary action's text, while the button gets its
                    // label; an empty label hides the button.
                    value.secondaryAction.let { action ->
                        it.infoView.setTextOrHide(action.text)
                        secondaryButton.text = action.label
                        secondaryButton.visibility = if (action.label.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }

            is PremiumConfirmationViewModel.State.Orphan -> {
                fragment.views?.let {
                    PremiumConfirmationFragment.bindActions(
                        it,
                        value.offer.label,
                        value.description,
                        true,
                    )
                }
            }

            is PremiumConfirmationViewModel.State.Ready -> {
                fragment.views?.let {
                    it.titleView.setTextOrHide(value.offer.label)
                    it.subtitleView.setTextOrHide(value.subtitle)
                    it.singleButton.apply {
                        text = value.buttonLabel
                        requestFocus()

                        // text is the value just set from buttonLabel, so this hides the button
                        // when that label is null or empty.
                        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    // Only Ready changes the switcher to child 1, after its views are filled;
                    // Choice and Orphan leave the displayed child as it is.
                    it.switcher.displayedChild = 1
                }
            }
        }
    }
}
