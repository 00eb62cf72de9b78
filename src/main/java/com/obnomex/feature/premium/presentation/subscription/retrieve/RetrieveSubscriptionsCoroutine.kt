/*
 * Suspends while collecting the dialog view model's events and hands each one to an
 * ActionDispatcher built for this fragment.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import app.constants.ActionDispatcher
import app.compose.utils.collectEvents

suspend fun RetrieveSubscriptionsDialogFragment.retrieveSubscriptions() {
    collectEvents(viewModel, ActionDispatcher(this, 8))
}
