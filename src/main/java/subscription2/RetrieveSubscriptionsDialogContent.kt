/*
 * Renders the modal for recovering subscriptions from a RetrieveSubscriptionsState. Content builds
 * a single ModalState for ModalContent: the title and description follow the global status, and
 * the OK and FAQ buttons depend on the loading and error flags. An optional body lists each offer
 * with a status icon next to its name. The OK button calls the fragment's dismiss, and the FAQ
 * button calls the view model's onFAQClick.
 */
package subscription2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import atom.IndeterminateIndicator
import app.atom.StyledText
import atom.ThemedIcon
import app.basicbutton.ButtonState
import com.obnomex.feature.premium.R
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogFragment
import app.focus.ModalState
import app.focus.ModalStyle
import icons.drawable
import modal.ModalContent
import premium.subscription.retrieve.RetrieveSubscriptionsState
import theme.resolveColor

class RetrieveSubscriptionsDialogContent : RetrieveSubscriptionsDialogFragment() {

    companion object

    @Composable
    override fun Content(state: RetrieveSubscriptionsState, style: ModalStyle) {
        ModalContent(
            state = ModalState(
                title = when (state.globalState) {
                    RetrieveSubscriptionStatus.IDLE -> getString(R.string.retrieve_subscriptions_checking_title)
                    RetrieveSubscriptionStatus.RETRIEVING -> getString(R.string.retrieve_subscriptions_retrieving_title)
                    // SUCCESS and NO_CODE share the success title; only the description below
                    // tells them apart.
                    RetrieveSubscriptionStatus.SUCCESS,
                    RetrieveSubscriptionStatus.NO_CODE -> getString(R.string.retrieve_subscriptions_success_title)
                },
                description = when (state.globalState) {
                    // Only NO_CODE gets a description. The error string is formatted with two
                    // arguments, the store from the state and the provider name string; every
                    // other status passes null.
                    RetrieveSubscriptionStatus.NO_CODE -> getString(
                        R.string.retrieve_subscriptions_error_description,
                        state.store,
                        getString(R.string.common_provider_name)
                    )
                    else -> null
                },
                primaryButtonState = if (state.isNotLoading) {
                    // OK appears only once nothing is loading. With dismissable passed as false
                    // below, this code offers no close button while retrieval is running.
                    ButtonState(
                        label = getString(R.string.common_button_ok),
                        onButtonClick = { dismiss() }
                    )
                } else {
                    null
                },
                secondaryButtonState = if (state.hasError) {
                    // FAQ appears whenever hasError is true, independent of loading, so both
                    // buttons can show at once.
                    ButtonState(
                        label = getString(R.string.common_button_faq),
                        onButtonClick = viewModel::onFAQClick
                    )
                } else {
                    null
                },
                onDismissRequest = ::dismiss,
                dismissable = false
            ),
            content = if (state.offers.isNotEmpty()) {
                {
                    // This body is built only when at least one offer exists; an empty list passes
                    // null content instead.
                    Column {
                        state.offers.forEach { offer ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The offer's own state picks the leading element: IDLE shows a
                                // spinner, SUCCESS a check and NO_CREDENTIALS a cross. Any other
                                // state hits the empty else, so that row shows only the name.
                                when (offer.state) {
                                    RetrieveSubscriptionsState.RetrieveSubscriptionOffer.State.IDLE -> {
                                        IndeterminateIndicator(
                                            modifier = Modifier.padding(16.dp)
                                        )
                                    }

                                    RetrieveSubscriptionsState.RetrieveSubscriptionOffer.State.SUCCESS -> {
                                        // Icon tint and the name's text color both resolve from
                                        // style.backgroundColor, so icon and label always share
                                        // one color.
                                        ThemedIcon(
                                            drawableResId = drawable.ic_check,
                                            contentDescription = getString(R.string.common_content_description_validate),
                                            modifier = Modifier.padding(16.dp),
                                            tint = resolveColor(style.backgroundColor)
                                        )
                                    }

                                    RetrieveSubscriptionsState.RetrieveSubscriptionOffer.State.NO_CREDENTIALS -> {
                                        ThemedIcon(
                                            drawableResId = drawable.ic_cross,
                                            contentDescription = getString(R.string.common_content_description_refuse),
                                            modifier = Modifier.padding(16.dp),
                                            tint = resolveColor(style.backgroundColor)
                                        )
                                    }

                                    else -> {}
                                }

                                // The name is drawn for every offer regardless of its state, after
                                // the icon or spinner when one is shown.
                                StyledText(
                                    text = offer.name,
                                    style = style.descriptionStyle.copy(
                                        color = resolveColor(style.backgroundColor)
                                    )
                                )
                            }

                        }
                    }
                }
            } else {
                // Without offers the modal shows only its title, description and buttons.
                null
            }
        )
    }
}
